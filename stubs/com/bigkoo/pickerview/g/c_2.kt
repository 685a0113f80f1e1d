// Obfuscated name of Android-PickerView's TimePickerView (stand-in, see view/PickerViews.kt).
package com.bigkoo.pickerview.g

typealias c_2 = com.bigkoo.pickerview.view.TimePickerView
