package com.elvino.math

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * `val binding: XBinding by viewBinding()` in a fragment. The binding is made on first use: from
 * the fragment's view when it exists, or (when read in onCreateView, before the view exists) from
 * a view inflated from the fragment's [LayoutIdOwner.layoutId]. It is bound with the binding
 * class's static `bind(View)` or its `(View)` constructor and dropped when the view is destroyed.
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    ViewScopedProperty { fragment -> bindView(T::class.java, fragment.bindingRootView()) }

/** `val binding: XBinding by dataBinding()`: as [viewBinding], for data binding classes. */
inline fun <reified T : ViewDataBinding> Fragment.dataBinding(): ReadOnlyProperty<Fragment, T> =
    ViewScopedProperty { fragment -> bindView(T::class.java, fragment.bindingRootView()) }

/** `val binding by dataBinding { ... }`: the binding comes from [create], per view. */
fun <T : ViewBinding> Fragment.dataBinding(create: () -> T): ReadOnlyProperty<Fragment, T> =
    ViewScopedProperty { create() }

/**
 * `val adapter by autoCleared { ... }`: a value made on first use while the fragment has its view
 * and dropped when the view is destroyed, so nothing the view holds outlives it.
 */
fun <T : Any> Fragment.autoCleared(create: () -> T): ReadOnlyProperty<Fragment, T> =
    ViewScopedProperty { create() }

/** `by lazyBy { ... }`: a lazy value for main-thread use only, so without locking. */
fun <T> lazyBy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** The fragment's view, or a new one inflated from its layout while there is no view yet. */
fun Fragment.bindingRootView(): View {
    view?.let { return it }
    val layoutId = (this as? LayoutIdOwner)?.layoutId ?: 0
    check(layoutId != 0) { "${javaClass.simpleName} has no view and no layoutId to inflate" }
    return layoutInflater.inflate(layoutId, null, false)
}

fun <T> bindView(bindingClass: Class<T>, view: View): T {
    val bind = runCatching { bindingClass.getMethod("bind", View::class.java) }.getOrNull()
        ?.takeIf { java.lang.reflect.Modifier.isStatic(it.modifiers) }
    return if (bind != null) bindingClass.cast(bind.invoke(null, view))
    else bindingClass.getConstructor(View::class.java).newInstance(view)
}

/** A value per fragment view: made on first use, dropped when that view is destroyed. */
class ViewScopedProperty<T : Any>(
    private val create: (Fragment) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val created = create(thisRef)
        binding = created
        // Dropped with the view, so a re-created view gets a new value.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        return created
    }
}

/**
 * The binding class a generic base was given: the first type argument, up the class chain from
 * [owner]'s class, that is a [ViewBinding] class.
 */
fun bindingClassOf(owner: Any): Class<out ViewBinding> {
    var type: java.lang.reflect.Type? = owner.javaClass.genericSuperclass
    while (type != null) {
        if (type is java.lang.reflect.ParameterizedType) {
            type.actualTypeArguments.forEach { arg ->
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    @Suppress("UNCHECKED_CAST")
                    return arg as Class<out ViewBinding>
                }
            }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as? Class<*>)?.genericSuperclass
        }
    }
    throw IllegalStateException("${owner.javaClass.simpleName} names no binding class")
}
