/*
 * Subclasses get the NavController of the nested login_nav_host, which is looked up in this
 * fragment's child fragment manager.
 */
package com.elvino.math

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavHost

abstract class BaseNavFragment<FragmentBinding : androidx.databinding.ViewDataBinding> : BaseBindingSheet<FragmentBinding>() {

    /**
     * lateinit, so reading it before onViewCreated throws.
     */
    public lateinit var navController : NavController

    final override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val manager = childFragmentManager
        // initViews runs before navController is assigned, so it must not read navController.
        initViews();
        val fragment : Fragment? = manager.findFragmentById(R.id.login_nav_host)
        // Throws if no fragment has that id or if it is not a NavHost.
        navController = (fragment as NavHost).navController
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initViews();

    /** The login flow's own controller (the nested login_nav_host). */
    fun navController(): NavController = navController
}
