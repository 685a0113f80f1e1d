/*
 * Provides one shared builder and one FloatView bound to it, each created on first use; the view
 * reads the builder live, so later settings still apply.
 */
package com.quadalin.wannengcamera.view.floating

object FloatingHelper {

    private val builderLazy = lazy { FloatViewBuilder() }
    private val viewLazy = lazy { FloatView(getBuilderInternal()) }

    private fun getBuilderInternal(): FloatViewBuilder {
        return builderLazy.value
    }

    private fun getViewInternal(): FloatView {
        return viewLazy.value
    }

    fun getView(): FloatWindow = getViewInternal()

    fun getBuilder(): FloatViewBuilder = getBuilderInternal()
}
