package com.utils.toolbox.baseUi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.utils.toolbox.R
import com.utils.toolbox.databinding.ActivityGroupBinding

/**
 * GroupActivity: A "Single-Activity" container that manages Fragments.
 */
class GroupActivity : BaseActivity<ActivityGroupBinding>() {


    /**
     * Both exceptions come from Class.newInstance, so a fragment class without an accessible
     * no-argument constructor fails here.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun initContent(savedInstanceState: Bundle?) {

        // Window and status bar setup
        setupWindow(false)
        // The fragment manager restores the stack on recreation
        if (savedInstanceState != null) return

        // Retrieve parameters
        val fragmentClass = intent.getSerializableExtra("fragment") as Class<*>
        // The fragment is built from the class passed in the "fragment" extra, so any arguments
        // must arrive through the "bundle" extra rather than a constructor.
        val fragment = fragmentClass.newInstance() as Fragment
        // Every start helper below puts a "bundle" extra, so this is non-null for them; an intent
        // built elsewhere without it throws here.
        val args = intent.getBundleExtra("bundle")!!

        // Load the initial fragment
        addFragment(fragment, args, false)
    }

    /**
     * Back navigation logic:
     * 1. If there are multiple fragments in the stack, pop back to the previous one.
     * 2. If only the initial fragment remains, finish the activity.
     */
    fun handleBackPress(): Boolean {
        // The initial fragment is also on the back stack, so a count of 1 means only it remains;
        // popping it would leave an empty container, so the activity closes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
        // Always reports the key as handled, so Back never reaches the superclass from onKeyDown.
        return true
    }

    /**
     * Adds a new fragment to the stack.
     * @param fragment The destination fragment.
     * @param args The arguments to pass to the fragment.
     * @param transition If true (default), applies a fragment transition.
     */
    fun addFragment(
        fragment: Fragment,
        args: Bundle,
        transition: Boolean = true
    ) {
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()

        if (transition) {
            // The second call replaces the first transition
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }

        // The simple class name is both tag and back-stack name, so two instances of one class
        // share them.
        val tag = fragment.javaClass.simpleName
        transaction
            .add(R.id.frame, fragment, tag) // Add to the container
            .addToBackStack(tag)           // Enable system "Back" button support
            .commit()
    }

    /**
     * Replaces the current fragment in the container.
     */
    fun replaceFragment(fragment: Fragment, args: Bundle) {
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

        // Not added to the back stack: the entry count stays the same, and Back pops the last
        // added entry rather than returning to the replaced fragment.
        transaction.replace(R.id.frame, fragment)
        transaction.commit()
    }

    /**
     * Captures the physical "Back" button to manage fragment stack navigation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return handleBackPress()
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /** Starts GroupActivity from a context with request code 1124. */
        fun start(context: Context, fragment: Class<out Fragment>, args: Bundle) {
            // context must be an Activity, since it is cast to one to start for a result.
            val intent = Intent(context, GroupActivity()::class.java)
            intent.putExtra("fragment", fragment)
            intent.putExtra("bundle", args)
            (context as Activity).startActivityForResult(intent, 1124)
        }

        fun launch(context: Context, fragment: Class<out Fragment>, args: Bundle) = start(context, fragment, args)

        /** No arguments are passed on as an empty bundle, as the other start helpers always put one. */
        fun startActivity(context: Context, fragment: Class<out Fragment>, args: Bundle?) = start(context, fragment, args ?: Bundle())

        /** Starts GroupActivity with a specific request code for receiving results. */
        fun startForResult(context: Context, fragment: Class<out Fragment>, args: Bundle, requestCode: Int) {
            val intent = Intent(context, GroupActivity()::class.java)
            intent.putExtra("fragment", fragment)
            intent.putExtra("bundle", args)
            (context as Activity).startActivityForResult(intent, requestCode)
        }

        fun startWithTransition(context: Context, fragment: Class<out Fragment>, args: Bundle, enterAnim: Int, exitAnim: Int) {
            val intent = Intent(context, GroupActivity()::class.java)
            intent.putExtra("fragment", fragment)
            intent.putExtra("bundle", args)
            (context as Activity).startActivityForResult(intent, 1124)
            // Overrides the transition of the activity just started, so it must follow the start
            // call.
            context.overridePendingTransition(enterAnim, exitAnim)
        }

        fun startFromFragment(fragment: Fragment, targetFragmentClz: Class<out Fragment>, args: Bundle, requestCode: Int) {
            // The fragment must be attached, otherwise its context is null.
            val context = fragment.context
            val intent = Intent(context, GroupActivity()::class.java)
            intent.putExtra("fragment", targetFragmentClz)
            intent.putExtra("bundle", args)
            // The result is delivered to this fragment's onActivityResult, not only to the host
            // activity.
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
