package com.elvino.math.ui.input

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvino.katexview.MathView
import com.elvino.math.Api33Bundles
import com.elvino.math.BaseInputFragment
import com.elvino.math.CreationExtrasProducer
import com.elvino.math.FactoryProducer
import com.elvino.math.FragmentActionHandler
import com.elvino.math.FragmentClickListener
import com.elvino.math.FragmentInputBinding
import com.elvino.math.FragmentInputBindingImpl
import com.elvino.math.FragmentOwnerProducer
import com.elvino.math.FragmentViewUtils
import com.elvino.math.InputController
import com.elvino.math.InputFragmentCallback
import com.elvino.math.InputFragmentObserver
import com.elvino.math.InputFragmentTask
import com.elvino.math.LifecycleExtensions
import com.elvino.math.MathViewKeyListener
import com.elvino.math.ObserverAdapter
import com.elvino.math.OwnerInitializer
import com.elvino.math.ViewBindingDefaults
import com.elvino.math.ViewLifecycleProperty
import com.elvino.math.ViewModelStoreProducer
import com.elvino.math.ui.ticket.model.NoPick
import com.elvino.math.ui.ticket.model.Pick
import com.elvino.math.ui.ticket.model.PickMode

class InputFragment : BaseInputFragment() {

    lateinit var inputController: InputController

    val viewModel: InputFragmentVM by run {
        val ownerProducer = FragmentOwnerProducer(this, 26)
        // Resolved without synchronization, so it must only be touched from the main thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, OwnerInitializer(ownerProducer, 21))
        LifecycleExtensions.createViewModelLazy(
            this,
            InputFragmentVM::class,
            ViewModelStoreProducer(owner, 12),
            CreationExtrasProducer(owner, 12),
            FactoryProducer(this, owner, 12),
        )
    }

    /**
     * Stays NoPick when arguments are absent or the pick mode cannot be read.
     */
    var pickMode: PickMode = NoPick

    val binding: FragmentInputBinding by ViewLifecycleProperty(
        InputFragmentCallback(this, 3),
        ViewBindingDefaults.DEFAULT,
    )

    val inputView: MathView by FragmentViewUtils.viewLifecycleLazy(this, InputFragmentCallback(this, 4))

    val actionHandler = FragmentActionHandler(
        InputFragmentCallback(this, 0),
        InputFragmentTask(this, null),
        InputFragmentCallback(this, 2),
        this,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            // API 33+ uses the typed bundle getter and older versions the untyped one. Any failure
            // while reading leaves pickMode as NoPick.
            val mode = try {
                if (Build.VERSION.SDK_INT >= 33) {
                    Api33Bundles.getPickMode(arguments)
                } else {
                    arguments.getParcelable<PickMode>("pickMode")
                }
            } catch (e: Throwable) {
                null
            } as PickMode?
            if (mode != null) {
                pickMode = mode
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The binding is tied to the view lifecycle, so inputView is added again each time a view
        // is created.
        binding.inputContainer.apply {

            addView(inputView)
        }

        FragmentViewUtils.applyInsetsPadding(binding.root, true, true, false, 4)

        // Forces the binding and the view model to be created
        binding
        viewModel

        val bindingImpl = binding as FragmentInputBindingImpl
        // The variable is set directly, so the dirty bit, the change notification and the rebind
        // request are done by hand, in that order.
        bindingImpl.isOneQuestion = pickMode is Pick
        synchronized(bindingImpl) {
            bindingImpl.dirtyFlags = bindingImpl.dirtyFlags or 1L
        }
        bindingImpl.notifyPropertyChanged(21)
        bindingImpl.requestRebind()

        // LiveData-backed bindings update only while the view lifecycle is active.
        binding.setLifecycleOwner(viewLifecycleOwner)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(FragmentClickListener(this, 3))

        binding.inputField.setOnSendListener(InputFragmentCallback(this, 5))

        binding.inputField.setOnKeyListener(MathViewKeyListener(inputView, 3))

        // Observed with the view lifecycle, so the observer is removed when the view is destroyed
        // and not duplicated on recreation.
        viewModel.result.observe(viewLifecycleOwner, ObserverAdapter(2, InputFragmentObserver(this, 0)))
    }

    override fun onViewStateRestored(
        savedInstanceState: Bundle?,
    ) {

        super.onViewStateRestored(
            savedInstanceState,
        )

        // Outside input mode, the editable text restored with the view state is dropped.
        if (!inputView.inputMode) {

            inputView.setEditableText(null)
        }
    }
}
