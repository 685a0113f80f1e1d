package com.utils.toolbox.baseUi

/** What the application tells the shared screens about the user. */
interface VipStatusProvider {
    fun hasVipFlag(): Boolean
    fun isVip(): Boolean
    fun isLogin(): Boolean
}
