// Obfuscated names of Android-PickerView's builders (stand-in, see builder/Builders.kt).
package com.bigkoo.pickerview.c

typealias b_2 = com.bigkoo.pickerview.builder.TimePickerBuilder
typealias a_2 = com.bigkoo.pickerview.builder.OptionsPickerBuilder
