/*
 * Holds a user account record: tokens, login name and type, profile fields, a numeric uid, and VIP
 * status fields.
 */
package com.quadalin.wannengcamera.info

/**
 * Only uid is an Int, and no field has a default, so all fifteen values must be supplied on
 * construction.
 */
class KFInfo(var access_token:String,
             var avatar:String,
             var binding:String,
             var loginName:String,
             var loginType:String,
             var nickname:String,
             var platform:String,
             var tjr:String,
             var token:String,
             var uid:Int,
             var vip:String,
             var vipStatus:String,
             var vip_et:String,
             var version:String,
             var register_source:String
             )//注册来源
