package com.utils.toolbox.popup

/** The option list under the names its callers use. */
typealias OptionPopup = MenuPopup
typealias ButtonMenuPopup = MenuPopup
