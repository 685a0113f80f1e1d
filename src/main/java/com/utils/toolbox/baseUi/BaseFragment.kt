package com.utils.toolbox.baseUi

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.utils.toolbox.AppearanceHelper
import com.utils.toolbox.dialog.ConfirmDialog
import com.utils.toolbox.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

/**
 * BaseFragment: The base class for all Fragments in the app.
 * It handles the ViewBinding setup, core dependencies, and provides
 * standardized navigation and utility methods.
 */

abstract class BaseFragment<T : ViewBinding> : Fragment(), OnFragmentResultListener {

    /** The ViewBinding instance for the Fragment's layout */

    lateinit var binding: T



    /** Context the fragment is attached to */
    lateinit var appContext: Context

    // Result handling (Parent-Child communication)
    var requestCode: Int = 0
    var resultCode: Int = 0
    var resultData: Bundle? = null
    var resultListener: OnFragmentResultListener? = null

    private var loadingDialog: LoadingDialog? = null

    //--------------------------------------------
    // UI Helpers
    //--------------------------------------------

    /** Subclasses must implement this to find views and set click listeners */
    abstract fun initViews()


    protected fun showLoadingDialog() {
        if (loadingDialog == null) {
            // Throws if the fragment is not attached.
            loadingDialog = LoadingDialog(context!!)
        }

        loadingDialog?.show()
    }

    protected fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing()) {
            loadingDialog?.dismiss()
        }
    }

    fun isNetworkAvailable(): Boolean {
        return AppStatus.isNetworkAvailable()
    }

    protected fun isDebugMode(): Boolean {
        return AppStatus.isDebugMode()
    }

    protected fun isPremiumUser(): Boolean {
        return AppStatus.isPremiumUser()
    }

    //--------------------------------------------
    // Navigation Delegation
    //--------------------------------------------

    /** Navigates to another fragment using an empty bundle */
    fun navigateTo(fragment: Fragment) {
        // Bundle.EMPTY is shared and cannot be written to, so the target fragment must not add to
        // its arguments.
        navigateWithArgs(fragment, Bundle.EMPTY)
    }

    /** Navigates to another fragment, passing arguments via a Bundle */
    fun navigateWithArgs(fragment: Fragment, args: Bundle) {
        // Does nothing when the host is not a GroupActivity.
        if (activity is GroupActivity) {
            (activity as GroupActivity).addFragment(fragment, args)
        }
    }

    /**
     * Starts a fragment and tells the child where the result should be sent.
     */
    fun startFragmentForResult(targetFragment: BaseFragment<*>, requestCode: Int) {
        // The child keeps a reference to this fragment and reports to it from its own
        // onDestroyView, i.e. when it is popped or replaced.
        targetFragment.resultListener = this
        targetFragment.requestCode = requestCode
        this.navigateTo(targetFragment)
    }

    /** Called when a child fragment returns a result */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // Implement in specific fragments if needed
    }

    //--------------------------------------------
    // Fragment Lifecycle
    //--------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onCreateView reads appContext, which is set here because onAttach always runs before it.
        this.appContext = context
    }

    /**
     * onActivityCreated: Redirects to initViews.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called after onCreateView, so binding is already set.
        initViews()
    }

    /**
     * Inflates the layout using reflection-based ViewBinding.
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 1. Apply AppearanceHelper to the context
        AppearanceHelper.applyTo(appContext)

        // 2. Inflate ViewBinding

        val type = this.javaClass.genericSuperclass as ParameterizedType
        // Same rule as the activity: the direct superclass must be BaseFragment<SomeBinding> with
        // a static inflate(LayoutInflater).
        val inflateMethod = (type.actualTypeArguments[0] as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java)

        // Uses the fragment's own layoutInflater and no container, so the root view's XML layout
        // params are not applied.
        binding = inflateMethod.invoke(null, layoutInflater) as T



        return binding.root
    }

    /**
     * onDestroyView: Deliver results back to parent before the view is destroyed.
     */


    override fun onDestroyView() {
        // Automatically deliver results if setResult was called
        if (resultCode != 0 && resultListener != null) {
            // Sent only when the child's view is destroyed and only for a non-zero resultCode, so
            // a result code of 0 is never delivered this way.
            resultListener?.onFragmentResult(requestCode, resultCode, resultData)
        }
        dismissLoadingDialog()
        super.onDestroyView()
    }

    /** Closes the current fragment and returns to the previous one in the stack */
    protected fun goBack() {
        if (activity is GroupActivity) {
            (activity as GroupActivity).handleBackPress()
        }
    }

    /**
     * Sends at once with the given codes, independent of setResult; if setResult was also called
     * with a non-zero code, onDestroyView sends again.
     */
    protected fun deliverResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        resultListener?.onFragmentResult(requestCode, resultCode, data)
    }

    /** Replaces the current fragment without adding it to the back stack */
    fun replaceInGroup(fragment: Fragment) {
        replaceInGroupWithArgs(fragment, Bundle.EMPTY)
    }

    /** Replaces the current fragment with arguments */
    fun replaceInGroupWithArgs(fragment: Fragment, args: Bundle) {
        if (activity is GroupActivity) {
            (activity as GroupActivity).replaceFragment(fragment, args)
        }
    }

    /** Sets the result data to be returned to the parent fragment */
    fun setResult(resultCode: Int, resultData: Bundle) {
        // Only stored here; sent when this fragment's view is destroyed.
        this.resultCode = resultCode
        this.resultData = resultData
    }

    /** Shows a standard dialog and returns the result via a callback */
    fun showConfirmDialog(title: String, content: String, back: (Boolean) -> Unit) {
        val dialog = ConfirmDialog(context!!)
        dialog.setTitleText(title)
        dialog.setContentText(content)
        // The second callback argument is ignored.
        dialog.setOnResultListener { confirmed, _ -> back(confirmed) }
        dialog.show()
    }
}
