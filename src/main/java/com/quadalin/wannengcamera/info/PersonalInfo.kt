/*
 * Holds personal profile strings, each with a matching Boolean flag, all empty or false by
 * default.
 */
package com.quadalin.wannengcamera.info

class PersonalInfo {
    var name:String = ""
    var avatar:String = ""
    var phone :String = ""
    var model:String = ""
    var company:String = ""
    var team:String = ""
    var section:String = ""
    /**
     * Each is-flag matches the same-named string above it.
     */
    var isName :Boolean = false
    var isAvatar:Boolean = false
    var isPhone:Boolean = false
    var isModel :Boolean = false
    var isCompany:Boolean = false
    var isTeam:Boolean = false
    var isSection:Boolean = false
}
