/*
 * Shows a fixed set of interface languages in a vertical RecyclerView. Each time the fragment
 * starts, it builds LocaleConfig entries from six language codes and diffs them against the
 * adapter's current items. It then marks the entry whose locale matches the adapter's
 * currentLocale, stores the new list and selection in the adapter, and refreshes the adapter.
 * setupViews attaches the adapter and gives the back and continue buttons listeners that share one
 * class and differ only by an int.
 */
package com.elvino.math.ui.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import com.elvino.math.BaseFragment
import com.elvino.math.FragmentLanguageBinding
import com.elvino.math.ItemDiffCallback
import com.elvino.math.LanguageAdapter
import com.elvino.math.LanguageFragmentClickListener
import com.elvino.math.LocaleConfig
import com.elvino.math.R
import com.elvino.math.viewBinding
import java.util.Locale

class LanguageFragment : BaseFragment() {

    override val layoutId = R.layout.fragment_language

    val languageAdapter by lazy { LanguageAdapter() }
    private val binding: FragmentLanguageBinding by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The order of these codes fixes each language's adapter position, so reordering them
        // changes which index selectedPosition refers to.
        val newList = listOf("en", "es", "fr", "pt", "tr", "uk")
            .map { LocaleConfig(Locale(it)) }
        // The diff runs while languageAdapter.items still holds the old list, so the callbacks
        // describe the change from old to new.
        DiffUtil.calculateDiff(ItemDiffCallback(newList, languageAdapter.items))
            .dispatchUpdatesTo(AdapterListUpdateCallback(languageAdapter))
        // Mark the language that is currently applied
        newList.firstOrNull { it.locale == languageAdapter.currentLocale }?.applied = true
        languageAdapter.items = newList
        // indexOfFirst returns -1 when no entry was marked; for example, a currentLocale of "de"
        // matches none of the six codes.
        languageAdapter.selectedPosition = newList.indexOfFirst { it.applied }
        // A full refresh follows because both the item flags and the selected position may have
        // changed.
        languageAdapter.notifyDataSetChanged()
    }

    override fun setupViews() = with(binding) {
        // The back button gets id 0 and the continue button gets id 1, both on the same listener
        // class.
        btnBack.setOnClickListener(LanguageFragmentClickListener(this@LanguageFragment, 0))
        val layManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvLanguages.layoutManager=layManager
        rvLanguages.setHasFixedSize(true)
        rvLanguages.adapter = languageAdapter
        btnContinue.setOnClickListener(LanguageFragmentClickListener(this@LanguageFragment, 1))
    }
}
