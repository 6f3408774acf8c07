package com.elvino.math

import androidx.compose.runtime.Composer
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.ZIndexElement
import com.elvino.math.ui.ai_chat.AIChatFragment
import com.elvino.math.ui.ai_chat.ai_assistants.AIAssistantsFragment
import com.elvino.math.ui.camera.CameraFragment
import com.elvino.math.ui.compose_common.Headers
import com.elvino.math.ui.knowledge.KnowledgeFragment
import com.elvino.math.ui.profile.ProfileFragment
import com.elvino.math.ui.ticket.TicketFragment
import com.elvino.math.utils.ImageData.ImageRes
import com.elvino.math.utils.TextData.TextRes
import com.elvino.math.utils.TextData.TextResWithArgs
import com.elvino.math.utils.TextData.TextString
import com.google.android.renderscript.Toolkit
import `j$`.util.DesugarCollections
import java.io.File
import java.io.InputStream
import java.lang.reflect.Method
import java.net.URL
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

abstract class UiHelpers {

    open fun setOverriddenDescriptors(member: CallableMember, collection: Collection<*>) {
        member.setOverriddenDescriptors(collection)
    }

    abstract fun addFakeOverride(member: CallableMember)

    abstract fun conflict(first: CallableMember, second: CallableMember)

    companion object {
        @JvmField
        var thread: Thread? = null

        @JvmField
        val sharedState = SharedState()

        @JvmField
        val modeState = ModeState(1)

        /**
         * Table size for a hash table holding the given number of entries, kept below a 1.2 load factor.
         */
        @JvmStatic
        fun closedTableSize(i: Int): Int {
            val max = Math.max(i, 2)
            val highestOneBit = Integer.highestOneBit(max)
            if (max > (1.2 * highestOneBit).toInt()) {
                val i1 = highestOneBit shl 1
                return if (i1 <= 0) 1073741824 else i1
            }
            return highestOneBit
        }

        @JvmStatic
        fun collectPackageFragments(s: FragmentProvider, fqName: QualifiedName, list: ArrayList<Any?>) {
            if (s is OptimizedFragmentProvider) {
                s.collectPackageFragments(fqName, list)
            } else {
                list.addAll(s.getPackageFragments(fqName) as Collection<Any?>)
            }
        }

        @JvmStatic
        fun mergeLists(vararg lists: List<Any?>?): ArrayList<Any?> {
            if (lists.isEmpty()) {
                return ArrayList()
            }
            val list = ArrayList<Any?>()
            for (list1 in CopyOnWriteArrayList(lists.asList())) {
                if (isNotEmpty(list1)) {
                    for (o1 in CopyOnWriteArrayList(list1)) {
                        list.add(o1)
                    }
                }
            }
            return list
        }

        @JvmStatic
        fun roundAwayFromZeroNegated(f: Float): Int {
            return (if (f >= 0.0f) Math.ceil(f.toDouble()) else Math.floor(f.toDouble())).toFloat().toInt() * -1
        }

        @JvmStatic
        fun concat(bs: Array<ByteArray>): ByteArray {
            var i = 0
            var i1 = 0
            for (bs1 in bs) {
                i1 += bs1.size
            }
            val bs1: ByteArray
            if (bs.isEmpty()) {
                bs1 = ByteArray(0)
            } else if (bs.size == 1) {
                bs1 = bs[0]
            } else {
                val buffer = ByteBuffer.allocate(i1)
                val length = bs.size
                while (i < length) {
                    buffer.put(bs[i])
                    i++
                }
                bs1 = buffer.array()
            }
            return bs1
        }

        @JvmStatic
        fun copyOf(list: List<Any?>?): ArrayList<Any?> {
            if (list == null) {
                return ArrayList()
            }
            val list1 = CopyOnWriteArrayList(list)
            val list2 = ArrayList<Any?>(list1.size)
            for (o1 in list1) {
                list2.add(o1)
            }
            return list2
        }

        @JvmStatic
        fun copyOfMap(map: Map<Any?, Any?>?): HashMap<Any?, Any?> {
            if (map == null) {
                return HashMap()
            }
            val map1 = DesugarCollections.synchronizedMap(map)
            val map2 = HashMap<Any?, Any?>()
            map2.putAll(map1)
            return map2
        }

        @JvmStatic
        fun createRegistry(glide: com.bumptech.glide.a, list: List<*>): ComponentRegistry {
            val x = glide.x
            val pc = glide.A
            val applicationContext = pc.applicationContext
            val h = pc.experiments
            val oz = ComponentRegistry()
            val yv = DefaultHeaderParser()
            val g1 = oz.parserRegistry
            synchronized(g1) {
                g1.parsers.add(yv)
            }
            val i = Build.VERSION.SDK_INT
            if (i >= 27) {
                oz.registerParser(ExifHeaderParser())
            }
            val resources = applicationContext.resources
            val list1 = oz.getImageHeaderParsers()
            val a2 = glide.B
            val kj = ByteBufferGifDecoder(applicationContext, list1, x, a2)
            val l = VideoDecoder(x, GlideFactory(17))
            val y = Downsampler(oz.getImageHeaderParsers(), resources.displayMetrics, x, a2)
            val t: ResourceDecoder
            val t1: ResourceDecoder
            if (i >= 28 && (h.values as Map<*, *>).containsKey(ComposableLambdas::class.java)) {
                t1 = ImageDecoderAdapter(1)
                t = ImageDecoderAdapter(0)
            } else {
                t = DownsamplerDecoder(y, 0)
                t1 = DrawableDecoder(2, y, a2)
            }
            if (i >= 28) {
                oz.append(AnimatedImageDecoder(AnimatedImageHelper(list1, a2, 16), 1), InputStream::class.java, Drawable::class.java, "Animation")
                oz.append(AnimatedImageDecoder(AnimatedImageHelper(list1, a2, 16), 0), ByteBuffer::class.java, Drawable::class.java, "Animation")
            }
            val v = ResourceDrawableDecoder(applicationContext)
            val nb = BitmapEncoder(a2)
            val qg = BitmapBytesTranscoder(6, 0)
            val ii = GlideFactory(20)
            val contentResolver = applicationContext.contentResolver
            oz.appendEncoder(ByteBuffer::class.java, GlideFactory(3))
            oz.appendEncoder(InputStream::class.java, StreamEncoderFactory(a2, 27))
            oz.append(t, ByteBuffer::class.java, Bitmap::class.java, "Bitmap")
            oz.append(t1, InputStream::class.java, Bitmap::class.java, "Bitmap")
            val s = Build.FINGERPRINT
            if ("robolectric" != s) {
                oz.append(DownsamplerDecoder(y, 1), ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
            }
            oz.append(VideoDecoder(x, GlideFactory()), AssetFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
            oz.append(l, ParcelFileDescriptor::class.java, Bitmap::class.java, "Bitmap")
            val q0 = UnitLoaderFactory.instance
            oz.appendLoader(Bitmap::class.java, Bitmap::class.java, q0)
            oz.append(UnitDecoder(0), Bitmap::class.java, Bitmap::class.java, "Bitmap")
            oz.appendResourceEncoder(Bitmap::class.java, nb)
            oz.append(DrawableDecoder(resources, t), ByteBuffer::class.java, BitmapDrawable::class.java, "BitmapDrawable")
            oz.append(DrawableDecoder(resources, t1), InputStream::class.java, BitmapDrawable::class.java, "BitmapDrawable")
            oz.append(DrawableDecoder(resources, l), ParcelFileDescriptor::class.java, BitmapDrawable::class.java, "BitmapDrawable")
            oz.appendResourceEncoder(BitmapDrawable::class.java, BitmapDrawableEncoder(16, x, nb))
            oz.append(StreamGifDecoder(list1, kj, a2), InputStream::class.java, AnimatedGifDrawable::class.java, "Animation")
            oz.append(kj, ByteBuffer::class.java, AnimatedGifDrawable::class.java, "Animation")
            oz.appendResourceEncoder(AnimatedGifDrawable::class.java, GlideFactory(19))
            oz.appendLoader(GifDecoderResource::class.java, GifDecoderResource::class.java, q0)
            oz.append(GifFrameDecoder(x), GifDecoderResource::class.java, Bitmap::class.java, "Bitmap")
            oz.append(v, Uri::class.java, Drawable::class.java, "legacy_append")
            oz.append(DrawableDecoder(1, v, x), Uri::class.java, Bitmap::class.java, "legacy_append")
            oz.registerRewinder(RewinderFactory(2))
            oz.appendLoader(File::class.java, ByteBuffer::class.java, GlideFactory(4))
            oz.appendLoader(File::class.java, InputStream::class.java, FileLoaderFactory(1))
            oz.append(UnitDecoder(2), File::class.java, File::class.java, "legacy_append")
            oz.appendLoader(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(0))
            oz.appendLoader(File::class.java, File::class.java, q0)
            oz.registerRewinder(StreamRewinderFactory(a2))
            if ("robolectric" != s) {
                oz.registerRewinder(RewinderFactory(1))
            }
            val context = applicationContext
            val rc1 = ContextLoaderFactory(context, 1)
            val f = AssetLoaderFactory(context, 0)
            val g2 = DrawableLoaderFactory(context, 0)
            val c2 = Integer.TYPE
            oz.appendLoader(c2, InputStream::class.java, rc1)
            oz.appendLoader(Int::class.javaObjectType, InputStream::class.java, rc1)
            oz.appendLoader(c2, AssetFileDescriptor::class.java, f)
            oz.appendLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java, f)
            oz.appendLoader(c2, Drawable::class.java, g2)
            oz.appendLoader(Int::class.javaObjectType, Drawable::class.java, g2)
            oz.appendLoader(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 2))
            oz.appendLoader(Uri::class.java, AssetFileDescriptor::class.java, DrawableLoaderFactory(context, 1))
            val ip = ResourceUriLoaderFactory(resources, 27)
            val y1 = KeyedFactory(resources, 25)
            val a3 = ResourceLoaderFactory(resources, 0)
            oz.appendLoader(Int::class.javaObjectType, Uri::class.java, ip)
            oz.appendLoader(c2, Uri::class.java, ip)
            oz.appendLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java, y1)
            oz.appendLoader(c2, AssetFileDescriptor::class.java, y1)
            oz.appendLoader(Int::class.javaObjectType, InputStream::class.java, a3)
            oz.appendLoader(c2, InputStream::class.java, a3)
            oz.appendLoader(String::class.java, InputStream::class.java, StreamEncoderFactory(26, 0))
            oz.appendLoader(Uri::class.java, InputStream::class.java, StreamEncoderFactory(26, 0))
            oz.appendLoader(String::class.java, InputStream::class.java, GlideFactory(10))
            oz.appendLoader(String::class.java, ParcelFileDescriptor::class.java, GlideFactory(9))
            oz.appendLoader(String::class.java, AssetFileDescriptor::class.java, GlideFactory(8))
            oz.appendLoader(Uri::class.java, InputStream::class.java, StreamEncoderFactory(context.assets, 25))
            oz.appendLoader(Uri::class.java, AssetFileDescriptor::class.java, KeyedFactory(context.assets, 23))
            oz.appendLoader(Uri::class.java, InputStream::class.java, AssetLoaderFactory(context, 1))
            oz.appendLoader(Uri::class.java, InputStream::class.java, DrawableLoaderFactory(context, 2))
            if (i >= 29) {
                oz.appendLoader(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(context, 1))
                oz.appendLoader(Uri::class.java, ParcelFileDescriptor::class.java, MediaStoreLoaderFactory(context, 0))
            }
            val resolver = contentResolver
            oz.appendLoader(Uri::class.java, InputStream::class.java, KeyedFactory(resolver, 26))
            oz.appendLoader(Uri::class.java, ParcelFileDescriptor::class.java, UriFileDescriptorFactory(resolver, 0))
            oz.appendLoader(Uri::class.java, AssetFileDescriptor::class.java, UriAssetFactory(resolver, 0))
            oz.appendLoader(Uri::class.java, InputStream::class.java, GlideFactory(11))
            oz.appendLoader(URL::class.java, InputStream::class.java, GlideFactory(12))
            oz.appendLoader(Uri::class.java, File::class.java, MediaStoreFileFactory(context))
            oz.appendLoader(ImageUrl::class.java, InputStream::class.java, StreamEncoderFactory(28, 0))
            val c3 = ByteBuffer::class.java
            val ii1 = GlideFactory(1)
            val c4 = ByteArray::class.java
            oz.appendLoader(c4, c3, ii1)
            oz.appendLoader(c4, InputStream::class.java, GlideFactory(2))
            oz.appendLoader(Uri::class.java, Uri::class.java, q0)
            oz.appendLoader(Drawable::class.java, Drawable::class.java, q0)
            oz.append(UnitDecoder(1), Drawable::class.java, Drawable::class.java, "legacy_append")
            oz.registerTranscoder(Bitmap::class.java, BitmapDrawable::class.java, ResourceLoaderFactory(resources, 1))
            oz.registerTranscoder(Bitmap::class.java, c4, qg)
            oz.registerTranscoder(Drawable::class.java, c4, DrawableBytesTranscoder(8, x, qg, ii))
            oz.registerTranscoder(AnimatedGifDrawable::class.java, c4, ii)
            if (i >= 23) {
                val l1 = VideoDecoder(x, GlideFactory(15))
                oz.append(l1, ByteBuffer::class.java, Bitmap::class.java, "legacy_append")
                oz.append(DrawableDecoder(resources, l1), ByteBuffer::class.java, BitmapDrawable::class.java, "legacy_append")
            }
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                LayoutHelpers.unsupportedModule(iterator.next())
                throw NullPointerException()
            }
            return oz
        }

        @JvmStatic
        fun orEmpty(list: List<Any?>?): List<Any?>? {
            return if (isNullOrEmpty(list)) ArrayList() else list
        }

        @JvmStatic
        fun filter(collection: Collection<Any?>?, ih: Mapper): ArrayList<Any?> {
            if (collection == null) {
                return ArrayList(0)
            }
            val list = ArrayList<Any?>(collection.size)
            for (o1 in collection) {
                if (ih.apply(o1) as Boolean) {
                    list.add(o1)
                }
            }
            return list
        }

        @JvmStatic
        fun bottomBarItem(fragmentClass: Class<*>, z: Boolean): BottomBarItem {
            val u = fragmentClass == TicketFragment::class.java
            val integer: Int = R.string.menu_expert_chat
            val integer1: Int = R.drawable.ic_bottom_bar_tickets
            val pair: Pair<Int, Int>
            if (!u) {
                val integer2: Int
                val i: Int
                val i1: Int
                if (fragmentClass != AIChatFragment::class.java) {
                    if (fragmentClass == ProfileFragment::class.java) {
                        integer2 = if (z) R.drawable.ic_bottom_bar_profile_selected
                        else R.drawable.ic_bottom_bar_profile_not_selected
                        i = R.string.menu_profile
                        pair = integer2 to i
                    } else if (fragmentClass != AIAssistantsFragment::class.java) {
                        if (fragmentClass == CameraFragment::class.java) {
                            integer2 = R.drawable.ic_bottom_bar_auto_calculator
                            i = R.string.menu_auto_calculator
                            pair = integer2 to i
                        } else if (fragmentClass == KnowledgeFragment::class.java) {
                            integer2 = if (z) R.drawable.ic_bottom_bar_knowledge_selected
                            else R.drawable.ic_bottom_bar_knowledge_not_selected
                            i = R.string.menu_knowledge
                            pair = integer2 to i
                        } else {
                            pair = integer1 to integer
                        }
                    } else {
                        if (z) {
                            i1 = R.drawable.ic_bottom_bar_ai_chat_selected
                        } else {
                            i1 = R.drawable.ic_bottom_bar_ai_chat_unselected
                        }
                        integer2 = i1
                        i = R.string.ai_chat_ai_tutor
                        pair = integer2 to i
                    }
                } else {
                    i1 = if (z) R.drawable.ic_bottom_bar_ai_chat_selected else R.drawable.ic_bottom_bar_ai_chat_unselected
                    integer2 = i1
                    i = R.string.ai_chat_ai_tutor
                    pair = integer2 to i
                }
            } else {
                pair = integer1 to integer
            }
            val intValue = pair.component1()
            val intValue1 = pair.component2()
            val i = if (fragmentClass == TicketFragment::class.java) R.color.white else if (z) R.color.primary else R.color.black
            return BottomBarItem(intValue, intValue1, i, FragmentDestination(fragmentClass))
        }

        /**
         * Repeats the timer forever: resets the progress, notifies, then fills it over [i1] seconds.
         */
        @JvmStatic
        suspend fun loopTimer(animatable: ViewAnimator, i: Int, i1: Int, x: Action0, jf: TimerReset, kf: TimerTick): Nothing {
            while (true) {
                animatable.animateTo(0.0f)
                x.invoke()
                animatable.animateTo(
                    1.0f,
                    AnimationSpecs.tween(i1 * 1000, easing = Easings.linear),
                    block = ProgressBlock(i, 0, jf, kf)
                )
            }
        }

        @JvmStatic
        fun requireDrawable(i: Int, context: Context): Drawable {
            return Drawables.getDrawable(context, i)
                ?: throw IllegalStateException("Invalid resource ID: $i")
        }

        /**
         * Jumps to the already elapsed part of the first period and fills the rest of it.
         */
        @JvmStatic
        suspend fun runInitialTimer(animatable: ViewAnimator, i: Int, i1: Int, y: TimerReset, kf: TimerTick) {
            animatable.animateTo(i.toFloat() / i1)
            animatable.animateTo(
                1.0f,
                AnimationSpecs.tween((i1 - i) * 1000, easing = Easings.linear),
                block = ProgressBlock(i1, 1, y, kf)
            )
        }

        @JvmStatic
        fun isEmpty(s: FragmentProvider, fqName: QualifiedName): Boolean {
            return if (s is OptimizedFragmentProvider) s.isEmpty(fqName) else packageFragments(s, fqName).isEmpty()
        }

        @JvmStatic
        fun isNullOrEmpty(collection: Collection<*>?): Boolean {
            return collection == null || collection.isEmpty()
        }

        @JvmStatic
        fun isNotEmpty(collection: Collection<*>?): Boolean {
            return !isNullOrEmpty(collection)
        }

        @JvmStatic
        fun map(list: List<Any?>?, ih: Mapper): ArrayList<Any?> {
            if (list == null) {
                return ArrayList(0)
            }
            val list1 = ArrayList<Any?>(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                list1.add(ih.apply(iterator.next()))
            }
            return list1
        }

        @JvmStatic
        fun packageFragments(s: FragmentProvider, fqName: QualifiedName): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            collectPackageFragments(s, fqName, list)
            return list
        }

        @JvmStatic
        fun plusContext(wm: CoroutineCtx, context: CoroutineCtx): CoroutineCtx {
            return if (context !== EmptyCoroutineCtx.instance) context.fold(wm, ContextFolds.plusOperation) as CoroutineCtx else wm
        }

        @JvmStatic
        fun removeFrom(o1: Any?, list: ArrayList<Any?>?): ArrayList<Any?>? {
            var list1 = list
            if (list1 != null) {
                list1.remove(o1)
                if (list1.isEmpty()) {
                    list1 = null
                }
            }
            return list1
        }

        @JvmStatic
        fun launchIn(tr: ScopeOwner, x: Action0) {
            Launchers.launch(ResourceSupport.scopeOf(tr), block = ScopeActionCoroutine(tr, x, null))
        }

        /**
         * Starts the countdown from the stored start time; after the first period it keeps repeating.
         */
        @JvmStatic
        suspend fun runTimer(animatable: ViewAnimator, mf: TaskPhase, y: Action0, a1: Action1) {
            val r0 = Animations.nowSeconds()
            var i2 = mf.initialDuration
            val a3 = mf.startSeconds
            val expired = r0 > i2 + a3
            val l = Animations.nowSeconds() - a3
            val c = mf.repeatDuration
            val i4 = if (expired) (l - i2).toInt() % c else l.toInt()
            if (expired) {
                i2 = c
            }
            val ix = IntHolder()
            var i5 = (i2 - i4) / 60
            if (i5 < 1) {
                i5 = 1
            }
            ix.value = i5
            a1.invoke(i5)
            runInitialTimer(animatable, i4, i2, TimerReset(ix, 0), TimerTick(ix, a1, 0))
            loopTimer(animatable, i2, mf.repeatDuration, y, TimerReset(ix, 1), TimerTick(ix, a1, 1))
        }

        @JvmStatic
        fun AnimatedBitmapImage(tm: TypedMember, vv: VisualValue, x: Action0, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(750785976)
            var i1: Int
            if ((i and 0xe) == 0) {
                i1 = (if (xd.changed(tm)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x70) == 0) {
                i1 = i1 or (if (xd.changed(vv)) 32 else 16)
            }
            if (((if ((i and 0x380) == 0) i1 or (if (xd.changedInstance(x)) 256 else 128) else i1) and 0x2db) == 146 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                val k = xd.consume(ThemeLocals.screenCapturer) as ScreenCapturer?
                if (k != null) {
                    val yf1 = xd.consume(UiLocals.keyboardController) as KeyboardController?
                    val b1 = false
                    val dk = StateSupport.rememberMutableState(b1, xd)
                    val b2 = dk.value as Boolean
                    xd.startReplaceableGroup(1157296644)
                    val g1 = xd.changed(b2)
                    var o1 = xd.rememberedValue()
                    val p0 = ComposeConstants.empty
                    if (g1 || o1 === p0) {
                        if (dk.value as Boolean) {
                            o1 = k.capture(1.0f)
                        } else {
                            o1 = null
                        }
                        xd.updateRememberedValue(o1)
                    }
                    xd.end(false)
                    val bitmap = o1 as Bitmap?
                    xd.startReplaceableGroup(1157296644)
                    val g2 = xd.changed(bitmap)
                    var o2 = xd.rememberedValue()
                    if (g2 || o2 === p0) {
                        if (bitmap != null) {
                            o2 = null
                        } else {
                            o2 = Toolkit.blur(k.capture(0.25f), 10)
                        }
                        xd.updateRememberedValue(o2)
                    }
                    xd.end(false)
                    val bitmap1 = o2 as Bitmap?
                    // Tracks whether the keyboard went down since it was last shown
                    xd.startReplaceableGroup(2016370642)
                    val dk1 = StateSupport.rememberMutableState(b1, xd)
                    val dk2 = StateSupport.rememberMutableState(-1, xd)
                    val u = StateSupport.imeHeight(xd)
                    if (!(dk1.value as Boolean) && (dk2.value as Number).toInt() > u) {
                        dk1.value = true
                    }
                    if (u == 0 && (dk2.value as Number).toInt() == 0) {
                        dk1.value = b1
                    }
                    dk2.value = u
                    val booleanValue = dk1.value as Boolean
                    xd.end(false)
                    xd.startReplaceableGroup(511388516)
                    val z = xd.changed(booleanValue) or xd.changed(x)
                    var o3 = xd.rememberedValue()
                    if (z || o3 === p0) {
                        o3 = KeyboardDismissEffect(booleanValue, x, null)
                        xd.updateRememberedValue(o3)
                    }
                    xd.end(false)
                    Effects.launchedEffect(booleanValue, o3 as Action2, xd)
                    Effects.launchedEffect(Unit, HideKeyboardEffect(yf1, null), xd)
                    val rg = androidx.compose.ui.draw.a.e(androidx.compose.foundation.layout.d.c, SharedLambdas.menuBackgroundDrawer)
                    xd.startReplaceableGroup(1157296644)
                    val g3 = xd.changed(dk)
                    val o4 = xd.rememberedValue()
                    val o5 = if (g3 || o4 === p0) LambdaSupport.rememberStateLambda(dk, 17, xd) else o4
                    xd.end(false)
                    androidx.compose.foundation.a.a(
                        androidx.compose.foundation.a.h(
                            androidx.compose.ui.draw.a.e(rg, o5 as Action1),
                            StateSupport.rememberInteractionSource(xd), null, false, null, x, 28
                        ),
                        DrawBlock(bitmap, bitmap1, tm, vv, 6), xd, 0
                    )
                }
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = ComposableRestarter(tm, vv, x, i, 17)
            }
        }

        /**
         * Murmur3-style bit mixing of a hash code.
         */
        @JvmStatic
        fun smear(i: Int): Int {
            return (Integer.rotateLeft((i * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun ContextMenu(hk: ContextMenuState?, onAction: Action1, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(520585088)
            var i1: Int
            if ((i and 0xe) == 0) {
                i1 = (if (xd.changed(hk)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x70) == 0) {
                i1 = i1 or (if (xd.changedInstance(onAction)) 32 else 16)
            }
            if ((i1 and 0x5b) == 18 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                xd.startReplaceableGroup(934607860)
                val p0 = ComposeConstants.empty
                if (hk != null) {
                    xd.startReplaceableGroup(1157296644)
                    val g1 = xd.changed(onAction)
                    val o1 = xd.rememberedValue()
                    val o2 = if (g1 || o1 === p0) ComposeSupport.rememberActionLambda(10, onAction, xd) else o1
                    xd.end(false)
                    val x = o2 as Action0
                    AnimatedBitmapImage(hk.background, hk.position, x, xd, 0)
                }
                xd.end(false)
                xd.startReplaceableGroup(1157296644)
                val g1 = xd.changed(onAction)
                var o1 = xd.rememberedValue()
                if (g1 || o1 === p0) {
                    o1 = ActionWrapper(15, onAction)
                    xd.updateRememberedValue(o1)
                }
                xd.end(false)
                ContextMenuOptionsContainer(hk, o1 as Action1, xd, i1 and 0xe)
                if (hk != null) {
                    xd.startReplaceableGroup(1157296644)
                    val g2 = xd.changed(onAction)
                    val o2 = xd.rememberedValue()
                    val o3 = if (g2 || o2 === p0) ComposeSupport.rememberActionLambda(11, onAction, xd) else o2
                    xd.end(false)
                    BackHandlers.backHandler(false, o3 as Action0, xd, 0, 1)
                }
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = ContextMenuRestarter(hk, onAction, i, 0)
            }
        }

        @JvmStatic
        fun keyboardTypeName(i: Int): String {
            return when (i) {
                1 -> "Text"
                2 -> "Ascii"
                3 -> "Number"
                4 -> "Phone"
                5 -> "Uri"
                6 -> "Email"
                7 -> "Password"
                8 -> "NumberPassword"
                9 -> "Decimal"
                else -> "Invalid"
            }
        }

        @JvmStatic
        fun ContextMenuOptionsContainer(hk: ContextMenuState?, a1: Action1, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(1141249417)
            var i1: Int
            if ((i and 0xe) == 0) {
                i1 = (if (xd.changed(hk)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x70) == 0) {
                i1 = i1 or (if (xd.changedInstance(a1)) 32 else 16)
            }
            if ((i1 and 0x5b) == 18 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                val u = StateSupport.imeHeight(xd)
                xd.startReplaceableGroup(-2088095145)
                val e = UiLocals.density
                val qy = xd.consume(e) as ScreenDensity
                xd.startReplaceableGroup(1596175702)
                val od = ComposeConstants.currentInsets(xd)
                xd.end(false)
                val b1 = od.statusBars.getTop(qy)
                xd.end(false)
                xd.startReplaceableGroup(-2088095145)
                val qy2 = xd.consume(e) as ScreenDensity
                xd.startReplaceableGroup(-282936756)
                val od1 = ComposeConstants.currentInsets(xd)
                xd.end(false)
                val d1 = od1.navigationBars.getBottom(qy2)
                xd.end(false)
                AnimatedContents.animatedContent(
                    hk, null, null, null, "ContextMenuOptionsAnimation", null,
                    ComposableLambdas.composableLambda(xd, 1181512365, ContextMenuContent(u, b1, d1, a1)),
                    xd, (i1 and 0xe) or 0x186000, 46
                )
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = ContextMenuRestarter(hk, a1, i, 1)
            }
        }

        @JvmStatic
        fun Separator(qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(-448101148)
            if (i == 0 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                val s = ResourceSupport.colorResource(R.color.bg_gray_3, xd)
                val rg = androidx.compose.foundation.layout.d.o(
                    androidx.compose.foundation.layout.a.q(
                        androidx.compose.foundation.layout.d.c(Modifiers.empty), 0.0f, 24f, 1
                    ), 3f
                )
                val t = ColorValue(s)
                xd.startReplaceableGroup(1157296644)
                val g1 = xd.changed(t)
                var o1 = xd.rememberedValue()
                if (g1 || o1 === ComposeConstants.empty) {
                    o1 = ColorDrawBlock(s, 8)
                    xd.updateRememberedValue(o1)
                }
                xd.end(false)
                androidx.compose.foundation.a.a(rg, o1 as Action1, xd, 6)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = IntRestarter(i, 3)
            }
        }

        @JvmStatic
        fun QuizGradeBadge(n: n87, i: Int, qd: Composer, i1: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(2039252792)
            val i2: Int
            if ((i1 and 0xe) == 0) {
                i2 = (if (xd.changed(n)) 4 else 2) or i1
            } else {
                i2 = i1
            }
            if (((if ((i1 and 0x70) == 0) i2 or (if (xd.changedInt(i)) 32 else 16) else i2) and 0x5b) == 18 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                xd.startReplaceableGroup(-623783889)
                val i3 = when (i) {
                    0 -> R.string.quiz_grade_1
                    1, 2, 3 -> R.string.quiz_grade_2
                    4, 5 -> R.string.quiz_grade_3
                    6, 7, 8 -> R.string.quiz_grade_4
                    else -> R.string.quiz_grade_5
                }
                val i4 = when (i) {
                    0 -> R.drawable.ic_grade_0
                    1 -> R.drawable.ic_grade_1
                    2 -> R.drawable.ic_grade_2
                    3 -> R.drawable.ic_grade_3
                    4 -> R.drawable.ic_grade_4
                    5 -> R.drawable.ic_grade_5
                    6 -> R.drawable.ic_grade_6
                    7 -> R.drawable.ic_grade_7
                    8 -> R.drawable.ic_grade_8
                    9 -> R.drawable.ic_grade_9
                    else -> R.drawable.ic_grade_10
                }
                val pair = i3 to i4
                xd.end(false)
                val intValue = pair.component1()
                val intValue1 = pair.component2()
                xd.startReplaceableGroup(-1282187348)
                val wq1 = StyledTextBuilder()
                xd.startReplaceableGroup(-1282187317)
                val a1 = ThemeLocals.typography
                val e = wq1.pushStyle((xd.consume(a1) as AppTypography).accent.spanStyle)
                try {
                    wq1.append(Strings.stringResource(intValue, xd) + " ")
                } finally {
                    wq1.pop(e)
                }
                xd.end(false)
                val e1 = wq1.pushStyle((xd.consume(a1) as AppTypography).body.spanStyle)
                try {
                    wq1.append(Strings.stringResource(R.string.quiz_grade_end, xd))
                } finally {
                    wq1.pop(e1)
                }
                val yq1 = wq1.toAnnotatedString()
                xd.end(false)
                val b1 = Modifiers.empty
                val f = 24f
                val rg = LayoutHelpers.weight(n, androidx.compose.foundation.layout.a.s(b1, 0.0f, 0.0f, f, f, 3))
                xd.startReplaceableGroup(733328855)
                val t = BoxPolicies.rememberBoxMeasurePolicy(ComposeConstants.topStart, false, xd)
                xd.startReplaceableGroup(-1323940314)
                val i5 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b2 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(rg)
                if (xd.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t, UiNodeSetters.setMeasurePolicy)
                LayoutSupport.set(xd, kb, UiNodeSetters.setResolvedLocals)
                val f1 = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i5) {
                    ComposeSupport.updateKeyHash(i5, xd, i5, f1)
                }
                ComposeSupport.materializeContent(0, nc, SkippableUpdater(xd), xd, 2058660585)
                val a2 = androidx.compose.foundation.layout.b.a
                androidx.compose.foundation.a.b(
                    Painters.painterResource(intValue1, xd), null, a2.b(b1, ComposeConstants.iconAlignment),
                    null, null, 0.0f, null, xd, 56, 120
                )
                Texts.annotatedText(yq1, a2.b(b1, ComposeConstants.labelAlignment), null, null, 0, false, 0, 0, null, null, xd, 0, 1020)
                ComposeGroups.endLayout(xd, false, true, false, false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = QuizRowRestarter(n, i, i1, 0)
            }
        }

        @JvmStatic
        fun CustomSurface(i: Int, i1: Int, qd: Composer, rg: UiModifier, x: Action0) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(243419627)
            var modifier = rg
            var i2: Int
            if ((i1 and 1) != 0) {
                i2 = i or 6
            } else if ((i and 0xe) == 0) {
                i2 = (if (xd.changedInstance(x)) 4 else 2) or i
            } else {
                i2 = i
            }
            val i3 = i1 and 2
            if (i3 != 0) {
                i2 = i2 or 0x30
            } else if ((i and 0x70) == 0) {
                i2 = i2 or (if (xd.changed(modifier)) 32 else 16)
            }
            if ((i2 and 0x5b) == 18 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                if (i3 != 0) {
                    modifier = Modifiers.empty
                }
                val s = ResourceSupport.colorResource(R.color.bg_gray_4, xd)
                val s1 = ResourceSupport.colorResource(R.color.primary, xd)
                val t = ColorValue(s)
                val t1 = ColorValue(s1)
                xd.startReplaceableGroup(1618982084)
                val z = xd.changed(t) or xd.changed(x) or xd.changed(t1)
                var o1 = xd.rememberedValue()
                if (z || o1 === ComposeConstants.empty) {
                    o1 = ProgressLineDrawer(s, x, s1)
                    xd.updateRememberedValue(o1)
                }
                xd.end(false)
                androidx.compose.foundation.a.a(modifier, o1 as Action1, xd, (i2 shr 3) and 0xe)
            }
            val rg1 = modifier
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = SurfaceRestarter(x, rg1, i, i1, 3)
            }
        }

        @JvmStatic
        fun PriorityBadge(s: String, rg: UiModifier?, fy1: HorizontalArrangement?, qd: Composer, i: Int, i1: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(1973505919)
            var i2: Int
            if ((i1 and 1) != 0) {
                i2 = i or 6
            } else if ((i and 0xe) == 0) {
                i2 = (if (xd.changed(s)) 4 else 2) or i
            } else {
                i2 = i
            }
            val i3 = i1 and 2
            var rg1: UiModifier?
            if (i3 != 0) {
                i2 = i2 or 0x30
                rg1 = rg
            } else if ((i and 0x70) == 0) {
                rg1 = rg
                i2 = i2 or (if (xd.changed(rg)) 32 else 16)
            } else {
                rg1 = rg
            }
            val i4 = i1 and 4
            var fy2: HorizontalArrangement?
            if (i4 != 0) {
                i2 = i2 or 0x180
                fy2 = fy1
            } else if ((i and 0x380) == 0) {
                fy2 = fy1
                i2 = i2 or (if (xd.changed(fy1)) 256 else 128)
            } else {
                fy2 = fy1
            }
            if ((i2 and 0x2db) == 146 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                if (i3 != 0) {
                    rg1 = Modifiers.empty
                }
                if (i4 != 0) {
                    fy2 = Arrangements.spacedBy(2f)
                }
                val rg2 = androidx.compose.foundation.a.c(
                    rg1!!, ResourceSupport.colorResource(R.color.primary, xd),
                    (xd.consume(ThemeLocals.shapes) as AppShapes).medium
                )
                val f = 2f
                val rg3 = androidx.compose.foundation.layout.a.s(
                    androidx.compose.foundation.layout.a.q(rg2, 0.0f, f, 1), f, 0.0f, 8f, 0.0f, 10
                )
                val g0 = ComposeConstants.centerVertically
                xd.startReplaceableGroup(693286680)
                val t = RowPolicies.rowMeasurePolicy(fy2!!, g0, xd)
                xd.startReplaceableGroup(-1323940314)
                val i5 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b1 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(rg3)
                val i6 = (((((i2 shr 3) and 0x70 or 0x180) shl 3) and 0x70) shl 9) and 0x1c00 or 6
                if (xd.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b1)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t, UiNodeSetters.setMeasurePolicy)
                LayoutSupport.set(xd, kb, UiNodeSetters.setResolvedLocals)
                val f1 = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i5) {
                    ComposeSupport.updateKeyHash(i5, xd, i5, f1)
                }
                nc.invoke(SkippableUpdater(xd), xd, (i6 shr 3) and 0x70)
                xd.startReplaceableGroup(2058660585)
                Images.image(ImageRes(R.drawable.ic_priority), null, null, null, xd, 0, 14)
                val b2 = (xd.consume(ThemeLocals.typography) as AppTypography).body
                Texts.text(
                    s, null,
                    TextStyleSpec.copy(16777214, ResourceSupport.colorResource(R.color.white, xd), 0L, 0L, null, b2, null, null, null),
                    null, 0, false, 0, 0, null, xd, i2 and 0xe, 506
                )
                ComposeGroups.endLayout(xd, false, true, false, false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = ThreeArgRestarter(s, rg1, fy2, i, i1, 12)
            }
        }

        @JvmStatic
        fun QuizButtonRow(t: OptionList, x: Action0, x1: Action0, a1: Action1, a2: Action1, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(278434261)
            var i1: Int
            if ((i and 0xe) == 0) {
                i1 = (if (xd.changed(t)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x70) == 0) {
                i1 = i1 or (if (xd.changedInstance(x)) 32 else 16)
            }
            if ((i and 0x380) == 0) {
                i1 = i1 or (if (xd.changedInstance(x1)) 256 else 128)
            }
            if ((i and 0x1c00) == 0) {
                i1 = i1 or (if (xd.changedInstance(a1)) 2048 else 1024)
            }
            val i2 = if ((0xe000 and i) == 0) i1 or (if (xd.changedInstance(a2)) 16384 else 8192) else i1
            if ((0xb6db and i2) == 9362 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                Animations.crossfade(
                    x1.invoke(), androidx.compose.foundation.layout.a.q(Modifiers.empty, 0.0f, 16f, 1), null, "QuizButtonAnimation",
                    ComposableLambdas.composableLambda(xd, -987004810, QuizButtonsContent(i2, 2, x, a1, t, a2)), xd, 27696, 4
                )
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = QuizButtonsRestarter(t, x, x1, a1, a2, i)
            }
        }

        @JvmStatic
        fun QuizEndContent(quizTitle: String, i: Int, x: Action0, qd: Composer, i1: Int, i2: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(-1379118877)
            var i3: Int
            if ((i2 and 1) != 0) {
                i3 = i1 or 6
            } else if ((i1 and 0xe) == 0) {
                i3 = (if (xd.changed(quizTitle)) 4 else 2) or i1
            } else {
                i3 = i1
            }
            if ((i2 and 2) != 0) {
                i3 = i3 or 0x30
            } else if ((i1 and 0x70) == 0) {
                i3 = i3 or (if (xd.changedInt(i)) 32 else 16)
            }
            val i4 = i2 and 4
            var x1: Action0
            if (i4 != 0) {
                i3 = i3 or 0x180
                x1 = x
            } else if ((i1 and 0x380) == 0) {
                x1 = x
                i3 = i3 or (if (xd.changedInstance(x)) 256 else 128)
            } else {
                x1 = x
            }
            if ((i3 and 0x2db) == 146 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                if (i4 != 0) {
                    x1 = EndNoOp.instance
                }
                val b1 = Modifiers.empty
                val c = androidx.compose.foundation.layout.d.c
                xd.startReplaceableGroup(733328855)
                val t = BoxPolicies.rememberBoxMeasurePolicy(ComposeConstants.topStart, false, xd)
                xd.startReplaceableGroup(-1323940314)
                val i5 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b2 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(c)
                val z = xd.applier is NodeApplier
                if (!z) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                val e = UiNodeSetters.setMeasurePolicy
                LayoutSupport.set(xd, t, e)
                val d1 = UiNodeSetters.setResolvedLocals
                LayoutSupport.set(xd, kb, d1)
                val f = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i5) {
                    ComposeSupport.updateKeyHash(i5, xd, i5, f)
                }
                ComposeSupport.materializeContent(0, nc, SkippableUpdater(xd), xd, 2058660585)
                val a1 = androidx.compose.foundation.layout.b.a
                val rg = a1.b(androidx.compose.foundation.layout.d.f(b1), ComposeConstants.center)
                val f1 = 16f
                val rg1 = androidx.compose.foundation.layout.a.q(rg, f1, 0.0f, 2)
                xd.startReplaceableGroup(-483455358)
                val t1 = ColumnPolicies.columnMeasurePolicy(Arrangements.top, ComposeConstants.start, xd)
                xd.startReplaceableGroup(-1323940314)
                val i6 = xd.compoundKeyHash
                val kb1 = xd.currentCompositionLocalMap()
                val nc2 = androidx.compose.ui.layout.a.k(rg1)
                if (!z) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t1, e)
                LayoutSupport.set(xd, kb1, d1)
                if (xd.inserting || xd.rememberedValue() != i6) {
                    ComposeSupport.updateKeyHash(i6, xd, i6, f)
                }
                ComposeSupport.materializeContent(0, nc2, SkippableUpdater(xd), xd, 2058660585)
                Texts.text(
                    Strings.stringResourceWithArgs(R.string.quiz_end_subtitle, arrayOf<Any?>(quizTitle), xd), null,
                    (xd.consume(ThemeLocals.typography) as AppTypography).body, null, 0, false, 0, 0, null, xd, 0, 506
                )
                val res = TextRes(R.string.quiz_end_title)
                val f2 = 24f
                Headers.header(res, androidx.compose.foundation.layout.a.s(b1, 0.0f, 0.0f, 0.0f, f2, 7), xd, 48, 0)
                val rg2 = androidx.compose.foundation.layout.d.f(b1)
                val b3 = ThemeLocals.shapes
                val rg3 = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.a.c(
                        androidx.compose.ui.draw.a.a(
                            androidx.compose.ui.draw.a.g(rg2, 6f, (xd.consume(b3) as AppShapes).medium, 28),
                            (xd.consume(b3) as AppShapes).medium
                        ),
                        ResourceSupport.colorResource(R.color.white, xd), (xd.consume(b3) as AppShapes).large
                    ), 2
                )
                xd.startReplaceableGroup(693286680)
                val t2 = RowPolicies.rowMeasurePolicy(Arrangements.start, ComposeConstants.top, xd)
                xd.startReplaceableGroup(-1323940314)
                val i7 = xd.compoundKeyHash
                val kb2 = xd.currentCompositionLocalMap()
                val nc4 = androidx.compose.ui.layout.a.k(rg3)
                if (!z) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t2, e)
                LayoutSupport.set(xd, kb2, d1)
                if (xd.inserting || xd.rememberedValue() != i7) {
                    ComposeSupport.updateKeyHash(i7, xd, i7, f)
                }
                ComposeSupport.materializeContent(0, nc4, SkippableUpdater(xd), xd, 2058660585)
                val a2 = RowScopeInstance.instance
                val i8 = (i3 and 0x70) or 6
                QuizEndMessage(a2, i, xd, i8)
                Separator(xd, 0)
                QuizGradeBadge(a2, i, xd, i8)
                xd.end(false)
                xd.end(true)
                xd.end(false)
                xd.end(false)
                xd.end(false)
                xd.end(true)
                xd.end(false)
                xd.end(false)
                val b4 = ResourceHelpers.rememberLottieComposition(RawResSpec(R.raw.quiz_confetti), xd)
                val d2 = CoreUtils.animateLottieProgress(b4.value as LottieData?, 0.0f, 1, xd, 958)
                val value = b4.value as LottieData?
                xd.startReplaceableGroup(1157296644)
                val g1 = xd.changed(d2)
                var o1 = xd.rememberedValue()
                if (g1 || o1 === ComposeConstants.empty) {
                    o1 = ProgressProvider(d2, 0)
                    xd.updateRememberedValue(o1)
                }
                xd.end(false)
                LottieViews.lottieAnimation(
                    value, o1 as Action0, a1.b(androidx.compose.foundation.layout.d.e(b1, 0.9f), BoxAlignments.topCenter),
                    false, false, false, null, false, null, null, null, false, null, null, xd, 8, 0, 16376
                )
                val s1 = Strings.stringResource(R.string.action_finish, xd)
                CoreUtils.primaryButton(
                    androidx.compose.foundation.layout.d.f(
                        androidx.compose.foundation.layout.a.s(
                            androidx.compose.foundation.layout.a.q(
                                a1.b(androidx.compose.foundation.layout.a.m(b1), ComposeConstants.bottomCenter), f2, 0.0f, 2
                            ), 0.0f, 0.0f, 0.0f, f1, 7
                        )
                    ),
                    x1, s1, false, false, xd, (i3 shr 3) and 0x70 or 0x6000, 8
                )
                ComposeGroups.endLayout(xd, false, true, false, false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = QuizEndRestarter(quizTitle, i, x1, i1, i2, 0)
            }
        }

        @JvmStatic
        fun OptionsGrid(t: OptionList, x: Action0, x1: Action0, a1: Action1, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(-1679034616)
            var i1: Int
            if ((i and 0xe) == 0) {
                i1 = (if (xd.changed(t)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x70) == 0) {
                i1 = i1 or (if (xd.changedInstance(x)) 32 else 16)
            }
            if ((i and 0x380) == 0) {
                i1 = i1 or (if (xd.changedInstance(x1)) 256 else 128)
            }
            if (((if ((i and 0x1c00) == 0) i1 or (if (xd.changedInstance(a1)) 2048 else 1024) else i1) and 0x16db) == 1170 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                // Two rows with two options each
                var i3 = 0
                while (i3 < 2) {
                    val b1 = Modifiers.empty
                    val rg = androidx.compose.foundation.layout.d.f(b1)
                    val f = 8f
                    val rg1 = androidx.compose.foundation.layout.a.p(rg, f, 4f)
                    val gy = Arrangements.spacedBy(f)
                    xd.startReplaceableGroup(693286680)
                    val t1 = RowPolicies.rowMeasurePolicy(gy, ComposeConstants.top, xd)
                    xd.startReplaceableGroup(-1323940314)
                    val i4 = xd.compoundKeyHash
                    val kb = xd.currentCompositionLocalMap()
                    val b2 = UiNodeSetters.constructor
                    val nc = androidx.compose.ui.layout.a.k(rg1)
                    if (xd.applier !is NodeApplier) {
                        ComposeErrors.invalidApplier()
                    }
                    xd.startReusableNode()
                    if (xd.inserting) {
                        xd.createNode(b2)
                    } else {
                        xd.useNode()
                    }
                    LayoutSupport.set(xd, t1, UiNodeSetters.setMeasurePolicy)
                    LayoutSupport.set(xd, kb, UiNodeSetters.setResolvedLocals)
                    val f1 = UiNodeSetters.setKeyHash
                    if (xd.inserting || xd.rememberedValue() != i4) {
                        ComposeSupport.updateKeyHash(i4, xd, i4, f1)
                    }
                    ComposeSupport.materializeContent(0, nc, SkippableUpdater(xd), xd, 2058660585)
                    val a3 = RowScopeInstance.instance
                    xd.startReplaceableGroup(-842466001)
                    val size = t.size
                    val i2 = i3 + 1
                    if (size >= i2 * 2) {
                        val i5 = i3 * 2
                        t.subList(i5, i5 + 2).forEachIndexed { i6, o1 ->
                            val tf = o1 as QuizOption
                            val i8 = i5 + i6
                            val b3: Long
                            if (x1.invoke() == null || !tf.isCorrect) {
                                var integer: Int? = null
                                if (x1.invoke() != null && (x.invoke() as Int?).also { integer = it } != null
                                    && i8 == integer
                                ) {
                                    xd.startReplaceableGroup(-1565450727)
                                    xd.end(false)
                                    b3 = androidx.compose.ui.graphics.a.b(1728002864)
                                } else {
                                    val integer1 = x.invoke() as Int?
                                    val s: Long
                                    val f2: Float
                                    if (integer1 == null || i8 != integer1) {
                                        xd.startReplaceableGroup(-1565450485)
                                        s = ResourceSupport.colorResource(R.color.primary, xd)
                                        f2 = 0.1f
                                    } else {
                                        xd.startReplaceableGroup(-1565450577)
                                        s = ResourceSupport.colorResource(R.color.primary, xd)
                                        f2 = 0.33f
                                    }
                                    b3 = ColorValue.withAlpha(s, f2)
                                    xd.end(false)
                                }
                            } else {
                                xd.startReplaceableGroup(-1565450884)
                                xd.end(false)
                                b3 = androidx.compose.ui.graphics.a.b(1714734937)
                            }
                            val l = ColorAnimations.animateColor(b3, null, "QuizOptionColorAnimation", xd, 384, 10)
                            val a4 = (xd.consume(ThemeLocals.shapes) as AppShapes).medium
                            val b4 = x1.invoke() == null
                            xd.startReplaceableGroup(1157296644)
                            val g1 = xd.changed(b4)
                            var o2 = xd.rememberedValue()
                            if (g1 || o2 === ComposeConstants.empty) {
                                o2 = androidx.compose.foundation.layout.d.r(
                                    androidx.compose.foundation.a.i(
                                        androidx.compose.ui.draw.a.a(
                                            androidx.compose.ui.draw.a.d(
                                                androidx.compose.foundation.layout.a.f(LayoutHelpers.weight(a3, b1), 2.8275862f),
                                                ColorDrawer(l, 8)
                                            ), a4
                                        ),
                                        x1.invoke() == null, OptionSelect(i8, 6, a1), 6
                                    ),
                                    ComposeConstants.center, 2
                                )
                                xd.updateRememberedValue(o2)
                            }
                            xd.end(false)
                            val rg2 = o2 as UiModifier
                            Texts.text(tf.text, rg2, (xd.consume(ThemeLocals.typography) as AppTypography).option, null, 0, false, 0, 0, null, xd, 0, 504)
                        }
                    }
                    ComposeGroups.endLayout(xd, false, false, true, false)
                    xd.end(false)
                    i3 = i2
                }
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = FourArgRestarter(i, 9, t, x, x1, a1)
            }
        }

        @JvmStatic
        fun QuizImage(s: String, rg: UiModifier, qd: Composer, i: Int, i1: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(97473280)
            var i2: Int
            if ((i1 and 1) != 0) {
                i2 = i or 6
            } else if ((i and 0xe) == 0) {
                i2 = i or (if (xd.changed(s)) 4 else 2)
            } else {
                i2 = i
            }
            val i3 = i1 and 2
            var rg1: UiModifier
            if (i3 != 0) {
                i2 = i2 or 0x30
                rg1 = rg
            } else if ((i and 0x70) == 0) {
                rg1 = rg
                i2 = i2 or (if (xd.changed(rg)) 32 else 16)
            } else {
                rg1 = rg
            }
            if ((i2 and 0x5b) == 18 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                if (i3 != 0) {
                    rg1 = Modifiers.empty
                }
                androidx.compose.foundation.a.b(
                    Images.rememberUrlPainter(s, xd), null,
                    androidx.compose.foundation.layout.a.f(
                        androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.a.q(rg1, 24f, 0.0f, 2)), 1.0f
                    ),
                    null, null, 0.0f, null, xd, 48, 120
                )
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = TwoArgRestarter(s, rg1, i, i1, 1)
            }
        }

        @JvmStatic
        fun QuizStartContent(i: Int, i1: Int, qd: Composer, x: Action0) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(589008644)
            val i2 = i1 and 1
            val i3: Int
            var x1: Action0
            if (i2 != 0) {
                i3 = i or 6
                x1 = x
            } else if ((i and 0xe) == 0) {
                x1 = x
                i3 = (if (xd.changedInstance(x)) 4 else 2) or i
            } else {
                x1 = x
                i3 = i
            }
            if ((i3 and 0xb) == 2 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                if (i2 != 0) {
                    x1 = StartNoOp.instance
                }
                val b1 = Modifiers.empty
                val c = androidx.compose.foundation.layout.d.c
                xd.startReplaceableGroup(733328855)
                val t = BoxPolicies.rememberBoxMeasurePolicy(ComposeConstants.topStart, false, xd)
                xd.startReplaceableGroup(-1323940314)
                val i4 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b2 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(c)
                val z = xd.applier is NodeApplier
                if (!z) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                val e = UiNodeSetters.setMeasurePolicy
                LayoutSupport.set(xd, t, e)
                val d1 = UiNodeSetters.setResolvedLocals
                LayoutSupport.set(xd, kb, d1)
                val f = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i4) {
                    ComposeSupport.updateKeyHash(i4, xd, i4, f)
                }
                ComposeSupport.materializeContent(0, nc, SkippableUpdater(xd), xd, 2058660585)
                val a1 = androidx.compose.foundation.layout.b.a
                val rg = a1.b(androidx.compose.foundation.layout.d.f(b1), ComposeConstants.center)
                val f1 = 16f
                val rg1 = androidx.compose.foundation.layout.a.q(rg, f1, 0.0f, 2)
                xd.startReplaceableGroup(-483455358)
                val c2 = Arrangements.top
                val i0 = ComposeConstants.start
                val t1 = ColumnPolicies.columnMeasurePolicy(c2, i0, xd)
                xd.startReplaceableGroup(-1323940314)
                val i5 = xd.compoundKeyHash
                val kb1 = xd.currentCompositionLocalMap()
                val nc2 = androidx.compose.ui.layout.a.k(rg1)
                if (!z) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t1, e)
                LayoutSupport.set(xd, kb1, d1)
                if (xd.inserting || xd.rememberedValue() != i5) {
                    ComposeSupport.updateKeyHash(i5, xd, i5, f)
                }
                ComposeSupport.materializeContent(0, nc2, SkippableUpdater(xd), xd, 2058660585)
                Texts.text(
                    Strings.stringResource(R.string.quiz_start_subtitle, xd), null,
                    (xd.consume(ThemeLocals.typography) as AppTypography).body, null, 0, false, 0, 0, null, xd, 0, 506
                )
                val res = TextRes(R.string.quiz_start_title)
                val f2 = 24f
                Headers.header(res, androidx.compose.foundation.layout.a.s(b1, 0.0f, 0.0f, 0.0f, f2, 7), xd, 48, 0)
                val rg2 = androidx.compose.foundation.layout.d.f(b1)
                val b3 = ThemeLocals.shapes
                val rg3 = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.a.c(
                        androidx.compose.ui.draw.a.a(
                            androidx.compose.ui.draw.a.g(rg2, 6f, (xd.consume(b3) as AppShapes).medium, 28),
                            (xd.consume(b3) as AppShapes).medium
                        ),
                        ResourceSupport.colorResource(R.color.white, xd), (xd.consume(b3) as AppShapes).medium
                    ), f1
                )
                xd.startReplaceableGroup(-483455358)
                val t2 = ColumnPolicies.columnMeasurePolicy(c2, i0, xd)
                xd.startReplaceableGroup(-1323940314)
                val i6 = xd.compoundKeyHash
                val kb2 = xd.currentCompositionLocalMap()
                val nc4 = androidx.compose.ui.layout.a.k(rg3)
                if (!z) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t2, e)
                LayoutSupport.set(xd, kb2, d1)
                if (xd.inserting || xd.rememberedValue() != i6) {
                    ComposeSupport.updateKeyHash(i6, xd, i6, f)
                }
                ComposeGroups.materializeAndStart(0, nc4, SkippableUpdater(xd), xd, 2058660585, 628051973)
                for (number in listOf(R.string.quiz_start_message_1, R.string.quiz_start_message_2)) {
                    val intValue = number
                    val rg4 = androidx.compose.foundation.layout.d.f(b1)
                    xd.startReplaceableGroup(693286680)
                    val t3 = RowPolicies.rowMeasurePolicy(Arrangements.start, ComposeConstants.top, xd)
                    xd.startReplaceableGroup(-1323940314)
                    val i7 = xd.compoundKeyHash
                    val kb3 = xd.currentCompositionLocalMap()
                    val b4 = UiNodeSetters.constructor
                    val nc5 = androidx.compose.ui.layout.a.k(rg4)
                    if (!z) {
                        ComposeErrors.invalidApplier()
                    }
                    xd.startReusableNode()
                    if (xd.inserting) {
                        xd.createNode(b4)
                    } else {
                        xd.useNode()
                    }
                    LayoutSupport.set(xd, t3, UiNodeSetters.setMeasurePolicy)
                    LayoutSupport.set(xd, kb3, UiNodeSetters.setResolvedLocals)
                    val f3 = UiNodeSetters.setKeyHash
                    if (xd.inserting || xd.rememberedValue() != i7) {
                        ComposeSupport.updateKeyHash(i7, xd, i7, f3)
                    }
                    ComposeSupport.materializeContent(0, nc5, SkippableUpdater(xd), xd, 2058660585)
                    val a2 = RowScopeInstance.instance
                    IconViews.icon(Drawables.painter(R.drawable.ic_check_purple, xd), null, ColorValue.unspecified, xd, 3120, 4)
                    Texts.text(
                        Strings.stringResource(intValue, xd),
                        LayoutHelpers.weight(a2, androidx.compose.foundation.layout.a.s(b1, 12f, 0.0f, 0.0f, 0.0f, 14)),
                        (xd.consume(ThemeLocals.typography) as AppTypography).body, null, 0, false, 0, 0, null, xd, 0, 504
                    )
                    ComposeGroups.endLayout(xd, false, true, false, false)
                }
                ComposeGroups.endLayout(xd, false, false, true, false)
                ComposeGroups.endLayout(xd, false, false, true, false)
                xd.end(false)
                val s = Strings.stringResource(R.string.action_start, xd)
                CoreUtils.primaryButton(
                    androidx.compose.foundation.layout.d.f(
                        androidx.compose.foundation.layout.a.s(
                            androidx.compose.foundation.layout.a.q(
                                a1.b(androidx.compose.foundation.layout.a.m(b1), ComposeConstants.bottomCenter), f2, 0.0f, 2
                            ), 0.0f, 0.0f, 0.0f, f1, 7
                        )
                    ),
                    x1, s, false, false, xd, (i3 shl 3) and 0x70 or 0x6000, 8
                )
                ComposeGroups.endLayout(xd, false, true, false, false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = QuizStartRestarter(x1, i, i1)
            }
        }

        @JvmStatic
        fun QuizStepItem(uf: QuizItem, a1: Action1, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(-393502395)
            val i1: Int
            if ((i and 0xe) == 0) {
                i1 = (if (xd.changed(uf)) 4 else 2) or i
            } else {
                i1 = i
            }
            val i2 = if ((i and 0x70) == 0) i1 or (if (xd.changedInstance(a1)) 32 else 16) else i1
            if ((i2 and 0x5b) == 18 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                val os = arrayOfNulls<Any>(0)
                val a2 = Savers.auto
                val dk = Launchers.rememberSaveable(os, a2, Initializers.answerState, xd, 3144)
                val dk1 = Launchers.rememberSaveable(arrayOfNulls<Any>(0), a2, Initializers.selectionState, xd, 3144)
                val b1 = Modifiers.empty
                val rg = androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.a.m(b1))
                val f = 16f
                val rg1 = androidx.compose.foundation.layout.a.s(
                    androidx.compose.foundation.layout.a.q(rg, f, 0.0f, 2), 0.0f, 0.0f, 0.0f, f, 7
                )
                val d1 = Arrangements.verticalCenter
                xd.startReplaceableGroup(-483455358)
                val t = ColumnPolicies.columnMeasurePolicy(d1, ComposeConstants.start, xd)
                xd.startReplaceableGroup(-1323940314)
                val i3 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b2 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(rg1)
                if (xd.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t, UiNodeSetters.setMeasurePolicy)
                LayoutSupport.set(xd, kb, UiNodeSetters.setResolvedLocals)
                val f1 = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i3) {
                    ComposeSupport.updateKeyHash(i3, xd, i3, f1)
                }
                ComposeSupport.materializeContent(0, nc, SkippableUpdater(xd), xd, 2058660585)
                val j0 = ComposeConstants.centerHorizontally
                val element = HorizontalAlignElement(j0)
                QuizImage(uf.imageUrl, element, xd, 0, 0)
                val s = Strings.stringResource(R.string.quiz_step_title, xd)
                val e = (xd.consume(ThemeLocals.typography) as AppTypography).subtitle
                Texts.text(
                    s, androidx.compose.foundation.layout.a.s(b1, 0.0f, 0.0f, 0.0f, 8f, 7).then(HorizontalAlignElement(j0)),
                    e, null, 0, false, 0, 0, null, xd, 0, 504
                )
                val c1 = uf.options
                xd.startReplaceableGroup(1157296644)
                val g1 = xd.changed(dk1)
                var o1 = xd.rememberedValue()
                val p0 = ComposeConstants.empty
                if (g1 || o1 === p0) {
                    o1 = StateGetter(dk1, 12)
                    xd.updateRememberedValue(o1)
                }
                xd.end(false)
                val x = o1 as Action0
                xd.startReplaceableGroup(1157296644)
                val g2 = xd.changed(dk)
                var o2 = xd.rememberedValue()
                if (g2 || o2 === p0) {
                    o2 = StateGetter(dk, 13)
                    xd.updateRememberedValue(o2)
                }
                xd.end(false)
                val x1 = o2 as Action0
                xd.startReplaceableGroup(1157296644)
                val g3 = xd.changed(dk1)
                val o3 = xd.rememberedValue()
                val o4 = if (g3 || o3 === p0) LambdaSupport.rememberStateLambda(dk1, 15, xd) else o3
                xd.end(false)
                OptionsGrid(c1, x, x1, o4 as Action1, xd, 0)
                val c2 = uf.options
                xd.startReplaceableGroup(1157296644)
                val g4 = xd.changed(dk1)
                var o5 = xd.rememberedValue()
                if (g4 || o5 === p0) {
                    o5 = StateGetter(dk1, 14)
                    xd.updateRememberedValue(o5)
                }
                xd.end(false)
                val x2 = o5 as Action0
                xd.startReplaceableGroup(1157296644)
                val g5 = xd.changed(dk)
                var o6 = xd.rememberedValue()
                if (g5 || o6 === p0) {
                    o6 = StateGetter(dk, 15)
                    xd.updateRememberedValue(o6)
                }
                xd.end(false)
                val x3 = o6 as Action0
                xd.startReplaceableGroup(1157296644)
                val g6 = xd.changed(dk)
                val o7 = xd.rememberedValue()
                val o8 = if (g6 || o7 === p0) LambdaSupport.rememberStateLambda(dk, 16, xd) else o7
                xd.end(false)
                QuizButtonRow(c2, x2, x3, o8 as Action1, a1, xd, (i2 shl 9) and 0xe000)
                ComposeGroups.endLayout(xd, false, true, false, false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = QuizStepRestarter(uf, a1, i, 0)
            }
        }

        @JvmStatic
        fun QuizEndMessage(n: n87, i: Int, qd: Composer, i1: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(1973967872)
            val i2: Int
            if ((i1 and 0xe) == 0) {
                i2 = (if (xd.changed(n)) 4 else 2) or i1
            } else {
                i2 = i1
            }
            if (((if ((i1 and 0x70) == 0) i2 or (if (xd.changedInt(i)) 32 else 16) else i2) and 0x5b) == 18 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                val b1 = Modifiers.empty
                val rg = LayoutHelpers.weight(n, androidx.compose.foundation.layout.a.o(b1, 24f))
                val f = Arrangements.spaced
                xd.startReplaceableGroup(-483455358)
                val t = ColumnPolicies.columnMeasurePolicy(f, ComposeConstants.start, xd)
                xd.startReplaceableGroup(-1323940314)
                val i3 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b2 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(rg)
                if (xd.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t, UiNodeSetters.setMeasurePolicy)
                LayoutSupport.set(xd, kb, UiNodeSetters.setResolvedLocals)
                val f1 = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i3) {
                    ComposeSupport.updateKeyHash(i3, xd, i3, f1)
                }
                nc.invoke(SkippableUpdater(xd), xd, 0)
                xd.startReplaceableGroup(2058660585)
                xd.startReplaceableGroup(1617798954)
                val wq1 = StyledTextBuilder()
                val e = wq1.pushStyle(
                    SpanStyleSpec(
                        color = ResourceSupport.colorResource(R.color.primary, xd),
                        fontSize = StateSupport.sp(48),
                        fontWeight = FontWeights.bold
                    )
                )
                // Score out of ten shown as a percentage
                val i4 = i * 10
                try {
                    wq1.append("$i4 ")
                } finally {
                    wq1.pop(e)
                }
                wq1.text.append('%')
                val yq1 = wq1.toAnnotatedString()
                xd.end(false)
                val a1 = ThemeLocals.typography
                val g1 = (xd.consume(a1) as AppTypography).display
                Texts.annotatedText(yq1, androidx.compose.foundation.layout.a.s(b1, 0.0f, 0.0f, 0.0f, 16f, 7), g1, null, 0, false, 0, 0, null, null, xd, 48, 1016)
                xd.startReplaceableGroup(1617799525)
                val wq2 = StyledTextBuilder()
                xd.startReplaceableGroup(1617799560)
                val e1 = wq2.pushStyle((xd.consume(a1) as AppTypography).accent.spanStyle)
                try {
                    wq2.append(
                        Strings.stringResourceWithArgs(
                            R.string.quiz_end_message_part_1, arrayOf<Any?>(StringHelpers.limitLength(i.toString(), 2)), xd
                        ) + " "
                    )
                } finally {
                    wq2.pop(e1)
                }
                xd.end(false)
                val e2 = wq2.pushStyle((xd.consume(a1) as AppTypography).body.spanStyle)
                try {
                    wq2.append(Strings.stringResource(R.string.quiz_end_message_part_2, xd))
                } finally {
                    wq2.pop(e2)
                }
                val yq2 = wq2.toAnnotatedString()
                xd.end(false)
                Texts.annotatedText(yq2, null, null, null, 0, false, 0, 0, null, null, xd, 0, 1022)
                ComposeGroups.endLayout(xd, false, true, false, false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = QuizRowRestarter(n, i, i1, 1)
            }
        }

        @JvmStatic
        fun TaskEstimationTitle(jg: ImageTitle, jg1: ImageTitle, z: Boolean, integer: Int?, lf: VisibilityState, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(-786525128)
            var i1: Int
            if ((i and 0xe) == 0) {
                i1 = (if (xd.changed(jg)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x70) == 0) {
                i1 = i1 or (if (xd.changed(jg1)) 32 else 16)
            }
            if ((i and 0x380) == 0) {
                i1 = i1 or (if (xd.changedBoolean(z)) 256 else 128)
            }
            if ((i and 0x1c00) == 0) {
                i1 = i1 or (if (xd.changed(integer)) 2048 else 1024)
            }
            if ((0xe000 and i) == 0) {
                i1 = i1 or (if (xd.changed(lf)) 16384 else 8192)
            }
            if ((0xb6db and i1) == 9362 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                val b1 = Modifiers.empty
                val rg = androidx.compose.foundation.layout.d.f(b1)
                val gy = Arrangements.spacedBy(8f)
                xd.startReplaceableGroup(693286680)
                val t = RowPolicies.rowMeasurePolicy(gy, ComposeConstants.top, xd)
                xd.startReplaceableGroup(-1323940314)
                val i2 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b2 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(rg)
                val z1 = xd.applier is NodeApplier
                if (!z1) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                val e = UiNodeSetters.setMeasurePolicy
                LayoutSupport.set(xd, t, e)
                val d1 = UiNodeSetters.setResolvedLocals
                LayoutSupport.set(xd, kb, d1)
                val f = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i2) {
                    ComposeSupport.updateKeyHash(i2, xd, i2, f)
                }
                ComposeSupport.materializeContent(0, nc, SkippableUpdater(xd), xd, 2058660585)
                val rg1 = LayoutHelpers.weight(RowScopeInstance.instance, b1)
                xd.startReplaceableGroup(-483455358)
                val t1 = ColumnPolicies.columnMeasurePolicy(Arrangements.top, ComposeConstants.start, xd)
                xd.startReplaceableGroup(-1323940314)
                val i3 = xd.compoundKeyHash
                val kb1 = xd.currentCompositionLocalMap()
                val nc2 = androidx.compose.ui.layout.a.k(rg1)
                if (!z1) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t1, e)
                LayoutSupport.set(xd, kb1, d1)
                if (xd.inserting || xd.rememberedValue() != i3) {
                    ComposeSupport.updateKeyHash(i3, xd, i3, f)
                }
                ComposeSupport.materializeContent(0, nc2, SkippableUpdater(xd), xd, 2058660585)
                val o0 = SharedLambdas.titleTransition
                val a2 = TitleLambdas.content
                var unit: Unit? = null
                AnimatedContents.animatedContent(jg, null, o0, null, "TaskEstimationTitleAnimation", null, a2, xd, (i1 and 0xe) or 0x186180, 42)
                xd.startReplaceableGroup(-580215099)
                val ordinal = lf.ordinal
                val yq1: StyledText
                if (ordinal != 1 && ordinal != 2) {
                    xd.startReplaceableGroup(979118940)
                    yq1 = StyledText(ResourceHelpers.resolveText(jg1, xd))
                } else {
                    xd.startReplaceableGroup(979118302)
                    val wq1 = StyledTextBuilder()
                    xd.startReplaceableGroup(979118346)
                    // Highlights the waiting minutes inside the subtitle, or drops the placeholder tail without them
                    run label@{
                        if (integer != null) {
                            val intValue = integer
                            val os = arrayOf<Any?>(intValue)
                            xd.startReplaceableGroup(1083885070)
                            val s: String
                            if (jg1 is TextRes) {
                                xd.startReplaceableGroup(-1888978060)
                                s = Strings.stringResourceWithArgs(jg1.resId, os.copyOf(1), xd)
                                xd.end(false)
                            } else if (jg1 is TextString) {
                                xd.startReplaceableGroup(-1888977996)
                                xd.end(false)
                                s = String.format(jg1.text, *os)
                            } else {
                                if (jg1 !is TextResWithArgs) {
                                    xd.startReplaceableGroup(-1888979013)
                                    xd.end(false)
                                    throw NoWhenBranchMatchedException()
                                }
                                xd.startReplaceableGroup(-1888977941)
                                s = Strings.stringResourceWithArgs(jg1.resId, os.copyOf(1), xd)
                                xd.end(false)
                            }
                            xd.end(false)
                            wq1.append(s)
                            val integer1 = TextSearch.indexOfOrNull(s, intValue.toString())
                            if (integer1 == null) {
                                xd.end(false)
                                return@label
                            }
                            val intValue1 = integer1
                            val length = s.length
                            val a3 = (xd.consume(ThemeLocals.typography) as AppTypography).accent
                            wq1.addStyle(
                                TextStyleSpec.copy(16777214, ResourceSupport.colorResource(R.color.primary, xd), 0L, 0L, null, a3, null, null, null).spanStyle,
                                intValue1, length
                            )
                            unit = Unit
                        }
                        xd.end(false)
                        if (unit == null) {
                            val s = ResourceHelpers.resolveText(jg1, xd)
                            val i4 = s.length - 6
                            wq1.append(StringSlicing.take(if (i4 < 0) 0 else i4, s))
                        }
                    }
                    yq1 = wq1.toAnnotatedString()
                }
                xd.end(false)
                xd.end(false)
                Texts.annotatedText(yq1, null, (xd.consume(ThemeLocals.typography) as AppTypography).body, null, 0, false, 0, 0, null, null, xd, 0, 1018)
                ComposeGroups.endLayout(xd, false, true, false, false)
                xd.startReplaceableGroup(865372249)
                if (z) {
                    val s = Strings.stringResource(R.string.prime, xd).uppercase(Locale.ROOT)
                    PriorityBadge(s, null, null, xd, 0, 6)
                }
                ComposeGroups.endLayout(xd, false, false, true, false)
                xd.end(false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = EstimationTitleRestarter(jg, jg1, z, integer, lf, i, 0)
            }
        }

        @JvmStatic
        fun TaskEstimationEffect(lf: VisibilityState, dk: DelegatedState, un1: ViewAnimator, un2: ViewAnimator, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(699029254)
            var i1: Int
            if ((i and 0xe) == 0) {
                i1 = (if (xd.changed(lf)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x70) == 0) {
                i1 = i1 or (if (xd.changed(dk)) 32 else 16)
            }
            if ((i and 0x380) == 0) {
                i1 = i1 or (if (xd.changed(un1)) 256 else 128)
            }
            if (((if ((i and 0x1c00) == 0) i1 or (if (xd.changed(un2)) 2048 else 1024) else i1) and 0x16db) == 1170 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                Effects.launchedEffect(lf, StatusEffect(dk, lf, un1, un2, null), xd)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = FourArgRestarter(i, 5, lf, dk, un1, un2)
            }
        }

        @JvmStatic
        fun SkipQueueDescription(x: Action0, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(-577138264)
            if (((if ((i and 0xe) == 0) (if (xd.changedInstance(x)) 4 else 2) or i else i) and 0xb) == 2 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                val b1 = Modifiers.empty
                val rg = androidx.compose.foundation.layout.d.f(b1)
                val f = 8f
                val f1 = f
                val rg1 = androidx.compose.foundation.layout.a.s(rg, 0.0f, f, 0.0f, 0.0f, 13)
                val j0 = ComposeConstants.centerHorizontally
                xd.startReplaceableGroup(-483455358)
                val t = ColumnPolicies.columnMeasurePolicy(Arrangements.top, j0, xd)
                xd.startReplaceableGroup(-1323940314)
                val i1 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b2 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(rg1)
                if (xd.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t, UiNodeSetters.setMeasurePolicy)
                LayoutSupport.set(xd, kb, UiNodeSetters.setResolvedLocals)
                val f2 = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i1) {
                    ComposeSupport.updateKeyHash(i1, xd, i1, f2)
                }
                ComposeSupport.materializeContent(0, nc, SkippableUpdater(xd), xd, 2058660585)
                val s = Strings.stringResource(R.string.task_estimation_skip_queue_description, xd)
                val b3 = (xd.consume(ThemeLocals.typography) as AppTypography).body
                StyledTexts.text(
                    s,
                    androidx.compose.foundation.layout.d.s(androidx.compose.foundation.layout.a.s(b1, 0.0f, 0.0f, 0.0f, f1, 7)),
                    ResourceSupport.colorResource(R.color.text_3, xd), 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                    null, b3, xd, 48, 0, 65016
                )
                val s1 = Strings.stringResource(R.string.action_get_priority, xd)
                val e = Arrangements.centered
                val rg2 = androidx.compose.foundation.layout.d.e(
                    androidx.compose.ui.draw.a.a(b1, (xd.consume(ThemeLocals.shapes) as AppShapes).small), 0.8f
                )
                val vd = Ripples.rememberRipple(0.0f, ResourceSupport.colorResource(R.color.white, xd), xd, 0, 3)
                PriorityBadge(
                    s1, androidx.compose.foundation.a.h(rg2, StateSupport.rememberInteractionSource(xd), vd, false, null, x, 28),
                    e, xd, 384, 0
                )
                ComposeGroups.endLayout(xd, false, true, false, false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = SkipQueueRestarter(x, i, 0)
            }
        }

        @JvmStatic
        fun TaskEstimationStatusIcons(lf: VisibilityState, mf: TaskPhase?, a1: Action1, x: Action0, qd: Composer, i: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(-923092024)
            var i1: Int
            if ((i and 0xe) == 0) {
                i1 = (if (xd.changed(lf)) 4 else 2) or i
            } else {
                i1 = i
            }
            if ((i and 0x70) == 0) {
                i1 = i1 or (if (xd.changed(mf)) 32 else 16)
            }
            if ((i and 0x380) == 0) {
                i1 = i1 or (if (xd.changedInstance(a1)) 256 else 128)
            }
            if (((if ((i and 0x1c00) == 0) i1 or (if (xd.changedInstance(x)) 2048 else 1024) else i1) and 0x16db) == 1170 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                xd.startReplaceableGroup(-492369756)
                var o1 = xd.rememberedValue()
                val p0 = ComposeConstants.empty
                if (o1 === p0) {
                    o1 = Animations.animatable(0.0f)
                    xd.updateRememberedValue(o1)
                }
                xd.end(false)
                val un1 = o1 as ViewAnimator
                xd.startReplaceableGroup(-492369756)
                var o2 = xd.rememberedValue()
                if (o2 === p0) {
                    o2 = Animations.animatable(0.0f)
                    xd.updateRememberedValue(o2)
                }
                xd.end(false)
                val un2 = o2 as ViewAnimator
                val b1 = Modifiers.empty
                val rg = androidx.compose.foundation.layout.d.f(b1)
                val g0 = ComposeConstants.centerVertically
                xd.startReplaceableGroup(693286680)
                val t = RowPolicies.rowMeasurePolicy(Arrangements.start, g0, xd)
                xd.startReplaceableGroup(-1323940314)
                val i2 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b2 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(rg)
                if (xd.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b2)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t, UiNodeSetters.setMeasurePolicy)
                LayoutSupport.set(xd, kb, UiNodeSetters.setResolvedLocals)
                val f = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i2) {
                    ComposeSupport.updateKeyHash(i2, xd, i2, f)
                }
                ComposeSupport.materializeContent(0, nc, SkippableUpdater(xd), xd, 2058660585)
                val a2 = RowScopeInstance.instance
                LottieIcon(R.raw.icon_search, if (lf == VisibilityState.WaitingForLock) LottieState.Active else LottieState.Finished, xd, 0)
                val rg1 = LayoutHelpers.weight(a2, b1)
                val f1 = 4f
                CustomSurface(0, 0, xd, androidx.compose.foundation.layout.d.g(rg1, f1), AnimatableProgress(un2, 0))
                val ordinal = lf.ordinal
                LottieIcon(
                    R.raw.icon_solve,
                    if (ordinal != 1) (if (ordinal != 2) LottieState.Finished else LottieState.Active) else LottieState.Idle,
                    xd, 0
                )
                val ze = AnimatableProgress(un1, 1)
                CustomSurface(0, 0, xd, androidx.compose.foundation.layout.d.g(LayoutHelpers.weight(a2, b1), f1), ze)
                LottieIcon(
                    R.raw.icon_done,
                    if (lf != VisibilityState.Solved && lf != VisibilityState.Hidden) LottieState.Idle else LottieState.Finished,
                    xd, 0
                )
                Effects.launchedEffect2(lf, mf, TimerEffect(lf, mf, un2, un1, x, a1, null), xd)
                xd.end(false)
                xd.end(true)
                xd.end(false)
                xd.end(false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = FourArgRestarter(i, 6, lf, mf, a1, x)
            }
        }

        @JvmStatic
        fun LottieIcon(i: Int, re: LottieState, qd: Composer, i1: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(1556402613)
            val i2: Int
            if ((i1 and 0xe) == 0) {
                i2 = (if (xd.changedInt(i)) 4 else 2) or i1
            } else {
                i2 = i1
            }
            if (((if ((i1 and 0x70) == 0) i2 or (if (xd.changed(re)) 32 else 16) else i2) and 0x5b) == 18 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                val re2 = LottieState.Idle
                val l = ColorAnimations.animateColor(
                    ResourceSupport.colorResource(if (re == re2) R.color.bg_gray_3 else R.color.primary, xd), null,
                    "LottieIconBackgroundAnimation", xd, 384, 10
                )
                val b1 = ResourceHelpers.rememberLottieComposition(RawResSpec(i), xd)
                xd.startReplaceableGroup(-492369756)
                var o1 = xd.rememberedValue()
                val p0 = ComposeConstants.empty
                if (o1 === p0) {
                    o1 = Animations.animatable(0.0f)
                    xd.updateRememberedValue(o1)
                }
                xd.end(false)
                val un1 = o1 as ViewAnimator
                val value = b1.value as LottieData?
                val ze = AnimatableProgress(un1, 2)
                val rg = androidx.compose.foundation.layout.d.k(
                    androidx.compose.ui.draw.a.d(
                        androidx.compose.ui.draw.a.a(ZIndexElement(1.0f), CircleShapes.circle), ColorDrawer(l, 4)
                    ), 32f
                )
                // Tints every layer of the animation
                val ps = arrayOf(
                    LottieProperty(
                        LottieProperties.colorFilter, LottieKeyPath("**"),
                        androidx.compose.ui.graphics.a.r(ResourceSupport.colorResource(if (re == re2) R.color.primary else R.color.white, xd))
                    )
                )
                xd.startReplaceableGroup(-395574495)
                val integer = Arrays.hashCode(ps)
                xd.startReplaceableGroup(1157296644)
                val g1 = xd.changed(integer)
                var o2 = xd.rememberedValue()
                if (g1 || o2 === p0) {
                    o2 = DynamicProperties(ArraySupport.toList(ps))
                    xd.updateRememberedValue(o2)
                }
                xd.end(false)
                val n = o2 as DynamicProperties
                xd.end(false)
                LottieViews.lottieAnimation(
                    value, ze, rg, false, false, false, null, false, n, null, null, false, null, null, xd, 134217736, 0,
                    16120
                )
                Effects.launchedEffect(re, IconStateEffect(re, un1, null), xd)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = LottieIconRestarter(i, re, i1, 2)
            }
        }

        @JvmStatic
        fun TimerSection(nf: TaskEstimationState, x: Action0, rg: UiModifier, qd: Composer, i: Int, i1: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(-1028689565)
            var i2: Int
            if ((i1 and 1) != 0) {
                i2 = i or 6
            } else if ((i and 0xe) == 0) {
                i2 = (if (xd.changed(nf)) 4 else 2) or i
            } else {
                i2 = i
            }
            if ((i1 and 2) != 0) {
                i2 = i2 or 0x30
            } else if ((i and 0x70) == 0) {
                i2 = i2 or (if (xd.changedInstance(x)) 32 else 16)
            }
            val i3 = i1 and 4
            var rg1: UiModifier
            if (i3 != 0) {
                i2 = i2 or 0x180
                rg1 = rg
            } else if ((i and 0x380) == 0) {
                rg1 = rg
                i2 = i2 or (if (xd.changed(rg)) 256 else 128)
            } else {
                rg1 = rg
            }
            if ((i2 and 0x2db) == 146 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                if (i3 != 0) {
                    rg1 = Modifiers.empty
                }
                xd.startReplaceableGroup(-492369756)
                var o1 = xd.rememberedValue()
                val p0 = ComposeConstants.empty
                if (o1 === p0) {
                    o1 = Animations.animatable(0.0f)
                    xd.updateRememberedValue(o1)
                }
                xd.end(false)
                val un1 = o1 as ViewAnimator
                xd.startReplaceableGroup(-492369756)
                var o2 = xd.rememberedValue()
                if (o2 === p0) {
                    o2 = Animations.animatable(0.0f)
                    xd.updateRememberedValue(o2)
                }
                xd.end(false)
                val un2 = o2 as ViewAnimator
                val dk = StateSupport.rememberMutableState(true, xd)
                val rg2 = androidx.compose.foundation.a.c(
                    rg1, ResourceSupport.colorResource(R.color.white, xd), (xd.consume(ThemeLocals.shapes) as AppShapes).large
                )
                val s = ResourceSupport.colorResource(R.color.primary, xd)
                val ec = AnimatableValue(un1, 1)
                val ec1 = AnimatableValue(un2, 2)
                val rg3 = androidx.compose.ui.draw.a.d(rg2, BorderProgressDrawer(3, s, ec, ec1))
                val f = 12f
                val rg4 = androidx.compose.foundation.layout.a.p(rg3, 16f, f)
                val gy = Arrangements.spacedBy(f)
                xd.startReplaceableGroup(-483455358)
                val t = ColumnPolicies.columnMeasurePolicy(gy, ComposeConstants.start, xd)
                xd.startReplaceableGroup(-1323940314)
                val i4 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b1 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(rg4)
                if (xd.applier !is NodeApplier) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b1)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t, UiNodeSetters.setMeasurePolicy)
                LayoutSupport.set(xd, kb, UiNodeSetters.setResolvedLocals)
                val f1 = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i4) {
                    ComposeSupport.updateKeyHash(i4, xd, i4, f1)
                }
                nc.invoke(SkippableUpdater(xd), xd, 0)
                xd.startReplaceableGroup(2058660585)
                val dk1 = StateSupport.rememberNullableInt(xd)
                val a2 = nf.title
                val b2 = nf.subtitle
                val value = dk1.value as Int?
                TaskEstimationTitle(a2, b2, nf.isPrime, value, nf.status, xd, 0)
                val e = nf.status
                val c1 = nf.timer
                xd.startReplaceableGroup(1157296644)
                val g1 = xd.changed(dk1)
                val o4 = xd.rememberedValue()
                val o5 = if (g1 || o4 === p0) LambdaSupport.rememberStateLambda(dk1, 9, xd) else o4
                xd.end(false)
                TaskEstimationStatusIcons(e, c1, o5 as Action1, x, xd, (i2 shl 6) and 0x1c00)
                xd.startReplaceableGroup(-895907393)
                val f2 = nf.onSkipQueue
                if (f2 != null) {
                    SkipQueueDescription(f2, xd, 0)
                }
                xd.end(false)
                TaskEstimationEffect(nf.status, dk, un2, un1, xd, 4608)
                ComposeGroups.endLayout(xd, false, true, false, false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = ThreeArgRestarter(nf, x, rg1, i, i1, 13)
            }
        }

        @JvmStatic
        fun AnswerOptions(rg: UiModifier, hk: ContextMenuState, a1: Action1, qd: Composer, i: Int, i1: Int) {
            val xd = qd as ComposerImpl
            xd.startRestartGroup(2098154493)
            val i2 = i1 and 1
            var i3: Int
            var rg1: UiModifier
            if (i2 != 0) {
                i3 = i or 6
                rg1 = rg
            } else if ((i and 0xe) == 0) {
                rg1 = rg
                i3 = (if (xd.changed(rg)) 4 else 2) or i
            } else {
                rg1 = rg
                i3 = i
            }
            if ((i1 and 2) != 0) {
                i3 = i3 or 0x30
            } else if ((i and 0x70) == 0) {
                i3 = i3 or (if (xd.changed(hk)) 32 else 16)
            }
            if ((i1 and 4) != 0) {
                i3 = i3 or 0x180
            } else if ((i and 0x380) == 0) {
                i3 = i3 or (if (xd.changedInstance(a1)) 256 else 128)
            }
            if ((i3 and 0x2db) == 146 && xd.isSkipping()) {
                xd.skipToGroupEnd()
            } else {
                val b1 = Modifiers.empty
                if (i2 != 0) {
                    rg1 = b1
                }
                val f = 3f
                val b2 = ThemeLocals.shapes
                val rg2 = androidx.compose.foundation.layout.d.e(
                    androidx.compose.foundation.a.c(
                        androidx.compose.ui.draw.a.a(
                            androidx.compose.ui.draw.a.g(rg1, f, (xd.consume(b2) as AppShapes).small, 28),
                            (xd.consume(b2) as AppShapes).small
                        ),
                        ResourceSupport.colorResource(R.color.bg_gray_1, xd), (xd.consume(b2) as AppShapes).small
                    ),
                    0.6026667f
                )
                xd.startReplaceableGroup(-483455358)
                val t = ColumnPolicies.columnMeasurePolicy(Arrangements.top, ComposeConstants.start, xd)
                xd.startReplaceableGroup(-1323940314)
                val i4 = xd.compoundKeyHash
                val kb = xd.currentCompositionLocalMap()
                val b3 = UiNodeSetters.constructor
                val nc = androidx.compose.ui.layout.a.k(rg2)
                val z = xd.applier is NodeApplier
                if (!z) {
                    ComposeErrors.invalidApplier()
                }
                xd.startReusableNode()
                if (xd.inserting) {
                    xd.createNode(b3)
                } else {
                    xd.useNode()
                }
                LayoutSupport.set(xd, t, UiNodeSetters.setMeasurePolicy)
                LayoutSupport.set(xd, kb, UiNodeSetters.setResolvedLocals)
                val f1 = UiNodeSetters.setKeyHash
                if (xd.inserting || xd.rememberedValue() != i4) {
                    ComposeSupport.updateKeyHash(i4, xd, i4, f1)
                }
                ComposeGroups.materializeAndStart(0, nc, SkippableUpdater(xd), xd, 2058660585, 615278905)
                hk.options.forEachIndexed { i5, o1 ->
                    val gk = o1 as ContextMenuOption
                    xd.startReplaceableGroup(-301149566)
                    if (i5 != 0) {
                        Dividers.divider(null, androidx.compose.ui.graphics.a.b(1010582364), 0.0f, 0.0f, xd, 48, 13)
                    }
                    xd.end(false)
                    xd.startReplaceableGroup(511388516)
                    val z1 = xd.changed(a1) or xd.changed(gk)
                    var o2 = xd.rememberedValue()
                    if (z1 || o2 === ComposeConstants.empty) {
                        o2 = OptionClick(0, a1, gk)
                        xd.updateRememberedValue(o2)
                    }
                    xd.end(false)
                    val rg3 = androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.a.i(b1, false, o2 as Action0, 7), 16f, 11f
                    )
                    xd.startReplaceableGroup(693286680)
                    val t1 = RowPolicies.rowMeasurePolicy(Arrangements.start, ComposeConstants.top, xd)
                    xd.startReplaceableGroup(-1323940314)
                    val i7 = xd.compoundKeyHash
                    val kb1 = xd.currentCompositionLocalMap()
                    val b4 = UiNodeSetters.constructor
                    val nc2 = androidx.compose.ui.layout.a.k(rg3)
                    if (!z) {
                        ComposeErrors.invalidApplier()
                    }
                    xd.startReusableNode()
                    if (xd.inserting) {
                        xd.createNode(b4)
                    } else {
                        xd.useNode()
                    }
                    LayoutSupport.set(xd, t1, UiNodeSetters.setMeasurePolicy)
                    LayoutSupport.set(xd, kb1, UiNodeSetters.setResolvedLocals)
                    val f2 = UiNodeSetters.setKeyHash
                    if (xd.inserting || xd.rememberedValue() != i7) {
                        ComposeSupport.updateKeyHash(i7, xd, i7, f2)
                    }
                    ComposeSupport.materializeContent(0, nc2, SkippableUpdater(xd), xd, 2058660585)
                    val a2 = RowScopeInstance.instance
                    val s = Strings.stringResource(gk.textRes, xd)
                    val b5 = (xd.consume(ThemeLocals.typography) as AppTypography).body
                    val xj = TextStyleSpec.copy(16777213, 0L, StateSupport.sp(17), 0L, null, b5, null, null, null)
                    Texts.text(
                        s, androidx.compose.foundation.layout.a.s(LayoutHelpers.weight(a2, b1), 0.0f, 0.0f, 7f, 0.0f, 11), xj, null, 0,
                        false, 0, 0, null, xd, 0, 504
                    )
                    IconViews.tintedIcon(Painters.painterResource(gk.iconRes, xd), null, null, ResourceSupport.colorResource(R.color.black, xd), xd, 56, 4)
                    ComposeGroups.endLayout(xd, false, true, false, false)
                }
                ComposeGroups.endLayout(xd, false, false, true, false)
                xd.end(false)
            }
            val hv = xd.endRestartGroup()
            if (hv != null) {
                hv.block = ThreeArgRestarter(rg1, hk, a1, i, i1, 17)
            }
        }

        /**
         * JVM-style signature of a method, e.g. name(ILjava/lang/String;)V.
         */
        @JvmStatic
        fun signature(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            val s = ArraySupport.joinToString(
                parameterTypes, separator = "", prefix = "(", postfix = ")", transform = TypeDescriptorFormatter.instance
            )
            val returnType = method.returnType
            return name + s + Descriptors.descriptorOf(returnType)
        }

        @JvmStatic
        suspend fun animateStatus(lf: VisibilityState, mf: TaskPhase?, y: ViewAnimator, x: ViewAnimator, y1: Action0, a1: Action1) {
            when (lf.ordinal) {
                1 -> if (mf != null) {
                    x.animateTo(0.0f)
                    runTimer(y, mf, y1, a1)
                }
                2 -> if (mf != null) {
                    y.animateTo(1.0f)
                    runTimer(x, mf, y1, a1)
                }
                3 -> {
                    y.animateTo(1.0f)
                    x.animateTo(1.0f)
                }
            }
        }

        @JvmStatic
        fun layoutAt(hn: EmbeddedView, a1: androidx.compose.ui.node.a) {
            val m = androidx.compose.ui.layout.a.m(a1.r0.b_2)
            val i1 = MathSupport.roundToInt(Offsets.x(m))
            val i11 = MathSupport.roundToInt(Offsets.y(m))
            hn.layout(i1, i11, hn.measuredWidth + i1, hn.measuredHeight + i11)
        }

        /**
         * Limits a scroll delta so it does not go past the given remaining amounts.
         */
        @JvmStatic
        fun clampOffset(values: IntArray, l: Long): Long {
            var f: Float
            val e: Float
            if (Offsets.x(l) >= 0.0f) {
                f = values[0] * -1.0f
                e = Offsets.x(l)
                if (f > e) {
                    f = e
                }
            } else {
                f = values[0] * -1.0f
                e = Offsets.x(l)
                if (f < e) {
                    f = e
                }
            }
            var f1: Float
            val f2: Float
            if (Offsets.y(l) >= 0.0f) {
                f1 = values[1] * -1.0f
                f2 = Offsets.y(l)
                if (f1 > f2) {
                    f1 = f2
                }
            } else {
                f1 = values[1] * -1.0f
                f2 = Offsets.y(l)
                if (f1 < f2) {
                    f1 = f2
                }
            }
            return LayoutSupport.offset(f, f1)
        }

        @JvmStatic
        fun addTo(o1: Any?, list: ArrayList<Any?>?): ArrayList<Any?> {
            var list1 = list
            if (list1 == null) {
                list1 = ArrayList()
            }
            if (!list1.contains(o1)) {
                list1.add(o1)
            }
            return list1
        }
    }
}
