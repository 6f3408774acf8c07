/*
 * Runs one of two unrelated jobs on whichever thread executes it, chosen by taskKind and fed by
 * five untyped constructor slots that each branch casts to its own types. Kind 0 downloads a JSON
 * document, stores the entry for a key id into a KeyHolder, and then signals a Condition so that a
 * thread waiting under the same ReentrantLock can go on. Every other kind builds a text result
 * from a VersionCode, Hasher, Formatter and SolverStrategy and hands it to a string callback.
 * Callers must put the arguments in the exact slot order each branch expects, because nothing but
 * the casts checks them.
 */
package com.elvino.math

import android.util.Log
import org.json.JSONObject
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * The slots hold different types depending on taskKind. Kind 0 expects URL, KeyHolder, String,
 * ReentrantLock and Condition. Any other value expects VersionCode, Hasher, Formatter,
 * SolverStrategy and a (String) -> Unit.
 */
class OpenIdKeyFetcher(val firstArg: Serializable?,
                       val secondArg: Any?,
                       val thirdArg: Any?,
                       val fourthArg: Serializable?,
                       val fifthArg: Any?,
                       val taskKind: Int) : Runnable {
    override fun run() {
        // taskKind selects which of the bundled tasks runs with the captured arguments
        when (taskKind) {
            0 -> {
                // These casts run before the try block, so a wrong argument type throws
                // ClassCastException before any connection is opened.
                val openIdKeyUrl: URL = firstArg as URL
                val result: KeyHolder = secondArg as KeyHolder
                val kid: String = thirdArg as String
                val lock: ReentrantLock = fourthArg as ReentrantLock
                val publicKeyCondition: Condition = fifthArg as Condition
                val connection: HttpURLConnection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    // readText loads the whole response into memory. For an HTTP error status,
                    // HttpURLConnection throws here, so the catch runs and result.value is left
                    // unchanged.
                    val bufferedReader = connection.inputStream.bufferedReader()
                    val publicAllKeysResult = bufferedReader.readText()
                    connection.inputStream.close()
                    // optString returns a default value instead of throwing when kid is absent, so
                    // a missing key id does not reach the catch.
                    result.value = JSONObject(publicAllKeysResult).optString(kid)
                } catch (e: Exception) {
                    // The message can be null, so a fixed text is logged in that case.
                    Log.d(AnalyticsLogger::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    connection.disconnect()
                    // This runs in finally, so the waiting thread is woken whether the fetch
                    // succeeded or failed. signal must be called while holding the lock the
                    // Condition was created from, which withLock provides.
                    lock.withLock { publicKeyCondition.signal() }
                }
            }
            else -> {
                val version: VersionCode = firstArg as VersionCode
                val hasher: Hasher = secondArg as Hasher
                val columnFormatter: Formatter = thirdArg as Formatter
                val stabilityLevel: SolverStrategy = fourthArg as SolverStrategy
                // Because of type erasure, this cast only checks that the object is a one-argument
                // function. A callback with a different parameter type would fail only when it is
                // invoked.
                val listener: (String) -> Unit = fifthArg as (String) -> Unit
                // Versions below V_5 hash the four formatted target-version lists joined in this
                // fixed order. Reordering them would change the hash.
                val result = if (version < VersionCode.V_5) {
                    Hasher.hash(
                        listOf(
                            Formatter.format(targetVersionSeriesCond(columnFormatter.delayHelper as DelayHelper, version, stabilityLevel)),
                            Formatter.format(targetVersionSeriesExpr(columnFormatter.delayHelper as DelayHelper, version, stabilityLevel)),
                            Formatter.format(targetVersionParallel(columnFormatter.delayHelper as DelayHelper, version, stabilityLevel)),
                            Formatter.format(targetVersionParallelNode(columnFormatter.delayHelper as DelayHelper, version, stabilityLevel))
                        ).joinToString("")
                    )
                } else {
                    val delayHelper = columnFormatter.delayHelper as DelayHelper
                    // This list is built before the version check below, so every factory call
                    // here runs on both paths. Its order matters: ModuleOrder receives it, and
                    // mapNotNull keeps it as the output order.
                    val modules: List<Pair<ModuleKey, ModuleFactory>> = listOf(
                        PairFactory.entry(delayHelper, 2, JsonNumberSerializerModule.key()),
                        PairFactory.entry(delayHelper, 13, JsonBooleanSerializerModule.key()),
                        PairFactory.entry(delayHelper, 24, JsonNullSerializerModule.key()),
                        ExtendedModule.key() to LANG_MODULES(delayHelper, 5),
                        NestedModule.key() to LANG_MODULES(delayHelper, 6),
                        BaseModule.key() to LANG_MODULES(delayHelper, 7),
                        ValueSpec.key() to LANG_MODULES(delayHelper, 8),
                        IntArrayXSpec.key() to LANG_MODULES(delayHelper, 9),
                        ShortArrayXSpec.key() to LANG_MODULES(delayHelper, 10),
                        TimeValueSpec.moduleKey() to ExtraLangModules(delayHelper, 22),
                        ValueColor.moduleKey() to ExtraLangModules(delayHelper, 23),
                        ValueColor2.moduleKey() to ExtraLangModules(delayHelper, 24),
                        MatrixModule.key() to ExtraLangModules(delayHelper, 25),
                        NumericModule.moduleKey() to ExtraLangModules(delayHelper, 26),
                        IntPriority.moduleKey() to ExtraLangModules(delayHelper, 27),
                        IntPriority2.key() to ExtraLangModules(delayHelper, 28),
                        IntPriority3.moduleKey() to ExtraLangModules(delayHelper, 29),
                        PairFactory.entry(delayHelper, 0, ArmorStandSerializerModule.key()),
                        PairFactory.entry(delayHelper, 1, ArgumentsSerializerModule.key()),
                        PairFactory.entry(delayHelper, 3, NumberTypeSerializerModule.moduleKey()),
                        PairFactory.entry(delayHelper, 4, NumStringToDoubleSerializerModule.moduleKey()),
                        PairFactory.entry(delayHelper, 5, DimensionSerializerModule.key()),
                        PairFactory.entry(delayHelper, 6, TypeListSerializerModule.moduleKey()),
                        PairFactory.entry(delayHelper, 7, DimensionSymbolSerializerModule.key()),
                        PairFactory.entry(delayHelper, 8, TypeListSerializerModule2.moduleKey()),
                        PairFactory.entry(delayHelper, 9, Complex1Serializer.moduleKey()),
                        PairFactory.entry(delayHelper, 10, Complex2Serializer.key()),
                        PairFactory.entry(delayHelper, 11, UnitSerializerModule.key()),
                        UnitTypeSerializerModule to UnitTypeModules(delayHelper, 12),
                        PairFactory.entry(delayHelper, 14, GroupModule.moduleKey()),
                        PairFactory.entry(delayHelper, 15, NamedModule.moduleKey()),
                        PairFactory.entry(delayHelper, 16, JsonObjectSerializerModule.moduleKey()),
                        PairFactory.entry(delayHelper, 17, JsonElementSerializerModule.key()),
                        PairFactory.entry(delayHelper, 18, JsonArraySerializerModule.key()),
                        PairFactory.entry(delayHelper, 19, RuntimeInstanceSerializerModule.moduleKey()),
                        PairFactory.entry(delayHelper, 20, TestSerializerModule.moduleKey()),
                        PairFactory.entry(delayHelper, 21, KtorClassSerializerModule.key()),
                        PairFactory.entry(delayHelper, 22, BigDecimalSerializerModule.key()),
                        PairFactory.entry(delayHelper, 23, JsonArraySerializerModule2.key()),
                        PairFactory.entry(delayHelper, 25, JsonMapSerializerModule.key()),
                        PairFactory.entry(delayHelper, 26, JsonListSerializerModule.key()),
                        PairFactory.entry(delayHelper, 27, JsonListSerializerModule2.key()),
                        PairFactory.entry(delayHelper, 28, PointSerializerModule.key()),
                        PairFactory.entry(delayHelper, 29, OriginalBigDecimalSerializerModule.key()),
                        ListModule.key() to LANG_MODULES(delayHelper, 0),
                        ValueProvider.moduleKey() to LANG_MODULES(delayHelper, 1),
                        StringValueOption.key() to LANG_MODULES(delayHelper, 2),
                        KeywordProvider.moduleKey() to LANG_MODULES(delayHelper, 3),
                        VoidProvider.key() to LANG_MODULES(delayHelper, 4)
                    )
                    // Within V_1..V_4 inclusive, the output comes from the four target-version
                    // lists rather than from the modules table.
                    val availableFormats: List<ModuleEntry> = if (version <= VersionCode.V_4 && version >= VersionCode.V_1) {
                        val requiredFormats: List<List<ModuleEntry>> = listOf(
                            targetVersionSeriesCond(delayHelper, version, stabilityLevel),
                            targetVersionSeriesExpr(delayHelper, version, stabilityLevel),
                            targetVersionParallel(delayHelper, version, stabilityLevel),
                            targetVersionParallelNode(delayHelper, version, stabilityLevel)
                        )
                        // sortedWith is stable, so entries that ModuleOrder ranks equal keep the
                        // order they had after flattening.
                        requiredFormats.flatten().sortedWith(ModuleOrder(modules, 5))
                    } else {
                        // Any module for which SectionFactory.resolve returns null is dropped. For
                        // example, if two keys resolve to null, the formatted list holds the
                        // remaining entries in table order.
                        modules.mapNotNull { (key, module) -> SectionFactory.resolve(version, stabilityLevel, key, module) }
                    }
                    Formatter.format(availableFormats)
                }
                // The callback runs on the executing thread and only in this branch. An exception
                // thrown earlier in the branch is not caught, so in that case the listener is
                // never called.
                listener(result)
            }
        }
    }
}
