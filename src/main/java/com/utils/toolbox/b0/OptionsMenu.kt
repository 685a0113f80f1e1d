package com.utils.toolbox.b0

/** The option list under the name its caller uses. */
typealias OptionsMenu = com.utils.toolbox.popup.MenuPopup
