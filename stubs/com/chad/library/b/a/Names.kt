// BaseRecyclerViewAdapterHelper 2.x classes under a second obfuscated name in some Kotlin files.
package com.chad.library.b.a

typealias c<T, K> = c_2<T, K>
typealias e = e_2
typealias BaseViewHolder = e_2
