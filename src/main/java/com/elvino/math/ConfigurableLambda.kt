/*
 * One Function1 class stands in for many single-argument lambdas, with the integer kind picking
 * the body inside invoke. Each body casts its argument to the type it expects and either returns
 * an int derived from a number, reads a field or flag, draws on a draw scope, sets keyframes or a
 * semantics flag, or rewrites price placeholders in a subscription item. Several kinds do nothing
 * and return Unit. The companion keeps one shared instance for each kind from 0 to 29, so callers
 * reuse those objects rather than build new ones.
 */
package com.elvino.math

import androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Several single-argument lambdas sharing one class; the kind selects the body.
class ConfigurableLambda(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts p0 unchecked, so passing the wrong type throws ClassCastException; a kind
     * with no branch falls to else and returns Unit.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            1 -> (p0 as Number).toInt()
            2 -> -(p0 as Number).toInt()
            3 -> -(p0 as Number).toInt()
            4 -> (p0 as Number).toInt()
            // The value is negated before the integer division, which truncates toward zero: an
            // input of 10 gives -10 / 4 = -2, and 3 gives 0.
            5 -> -(p0 as Number).toInt() / 4
            6 -> (p0 as Number).toInt() / 4
            7 -> (p0 as Number).toInt()
            8 -> (p0 as Number).toInt()
            // Integer halving drops the remainder, so 7 gives 3 and -7 gives -3.
            11 -> (p0 as Number).toInt() / 2
            12 -> (p0 as Number).toInt() / 2
            13 -> {
                p0 as ExpertCard
                p0.value
            }

            10 -> {
                p0 as ExpertProfileState
                // The payload is cast to ReviewsHolder and its config's enabled flag is read, with
                // false passed as the fallback.
                TypeUtils.orDefault(
                    TypeUtils.safeCast(ReviewsHolder::class.java, p0.payload)?.config?.enabled,
                    false
                )
            }
            9 -> {
                // The content is drawn first so the gradient lies on top of it; from y = 0 down to
                // the full height, both ends use one color at 0.4 alpha and the band from 0.25 to
                // 0.75 uses another.
                p0 as ContentDrawScope
                p0.drawContent()
                p0.drawRect(
                    Brush.verticalGradient(
                        0f to Color.b.copy(alpha = 0.4f),
                        0.25f to Color.g,
                        0.75f to Color.g,
                        1f to Color.b.copy(alpha = 0.4f),
                        startY = 0f,
                        endY = p0.size.height
                    )
                )
                Unit
            }

            0 -> {
                p0 as DrawScope
                // Without a radius, drawCircle uses half the smaller side, centred; for a
                // 90-pixel-high area the inner circle's radius is 90 × 0.33 = 29.7.
                p0.drawCircle(Color(0xFFFFD15C))
                p0.drawCircle(
                    Color(0xFFF8B64C),
                    radius = p0.size.height * 0.33f
                )
                Unit
            }
            17 -> {
                // startY is the bottom and endY sits 15% from the top, so the gradient runs
                // upward, holding its first color for 30% of the way and then blending into the
                // other.
                p0 as ContentDrawScope
                p0.drawContent()
                p0.drawRect(
                    Brush.verticalGradient(
                        0f to Color.d,
                        0.3f to Color.d,
                        1f to Color.g,
                        startY = p0.size.height,
                        endY = p0.size.height * 0.15f
                    )
                )
                Unit
            }
            15 -> {
                p0 as KnowledgeState
                // Gives true only when the current item is a MainMenuItem.
                p0.current is MainMenuItem
            }
            16 -> {
                p0 as ItemWrapper
                p0.item.value
            }
            14 -> Unit
            18 -> Unit
            22, 23 -> Unit

            // The argument is ignored; every call builds the transition again.
            24 -> buildTransition(TransitionType.TextBottomSlide)
            19 -> {
                // The animation lasts 15 s, and each pair puts a value at a fraction of that time:
                // 0.4 lands at 0.48 × 15000 = 7200 ms.
                p0 as KeyframesSpecConfig<Float>
                p0.durationMillis = 15 * 1000
                with(p0) {
                    0.15f atFraction 0.28f
                    0.3f atFraction 0.3f
                    0.4f atFraction 0.48f
                    0.55f atFraction 0.5f
                    0.65f atFraction 0.76f
                    0.75f atFraction 0.78f
                    0.8f atFraction 0.98f
                    1.0f atFraction 1.0f
                }
                Unit
            }
            25 -> Unit

            21 -> {
                p0 as SubscriptionListItemDTO
                // Writes the price and currency symbol over the literal ${TOTAL_PRICE} in the
                // title, and the formatted doubled price over ${TOTAL_PRICE*2} in the subtitle; a
                // null subtitle stays null. With a price of 4.99 and the symbol $, the title text
                // becomes 4.99 $.
                p0.copy(
                    subscriptionConfigItem = p0.subscriptionConfigItem.copy(
                        title = StringUtils.replace(
                            text = p0.subscriptionConfigItem.title,
                            oldValue = "\${TOTAL_PRICE}",
                            newValue = "${p0.subscriptionItem.priceFloat} ${p0.subscriptionItem.currencySymbol}",
                            ignoreCase = false,
                        ),
                        subtitle = p0.subscriptionConfigItem.subtitle?.run {
                            StringUtils.replace(
                                text = this,
                                oldValue = "\${TOTAL_PRICE*2}",
                                newValue = "${MathUtils.format(p0.subscriptionItem.priceFloat * 2)} ${p0.subscriptionItem.currencySymbol}",
                                ignoreCase = false,
                            )
                        },
                    )
                )
            }
            20 -> {
                // Marks the receiver's semantics by setting the ConfigurationKeys.Flag property to
                // true.
                p0 as SemanticsPropertyReceiver
                p0[ConfigurationKeys.Flag] = true
                Unit
            }
            26 -> Unit
            27 -> Unit
            28 -> Unit
            29 -> Unit
            else -> Unit
        }
    }

    /**
     * Match these names to the kind branches, not to their wording: offsetNone (kind 0) draws the
     * two circles, shimmerDrawer (kind 9) draws the top-and-bottom gradient, and offsetHalf (kind
     * 10) returns the Boolean flag.
     */
    companion object {
        val offsetNone = ConfigurableLambda(0)
        val offsetIdentity = ConfigurableLambda(1)
        val offsetInverse = ConfigurableLambda(2)
        val offsetInverseAlt = ConfigurableLambda(3)
        val offsetIdentityAlt = ConfigurableLambda(4)
        val offsetQuarterInverse = ConfigurableLambda(5)
        val offsetQuarter = ConfigurableLambda(6)
        val offsetPassThrough = ConfigurableLambda(7)
        val offsetPassThroughAlt = ConfigurableLambda(8)
        val shimmerDrawer = ConfigurableLambda(9)
        val offsetHalf = ConfigurableLambda(10)
        val offsetHalfAlt = ConfigurableLambda(11)
        val offsetHalfWide = ConfigurableLambda(12)
        val offsetHalfNarrow = ConfigurableLambda(13)
        val offsetFourteen = ConfigurableLambda(14)
        val offsetFifteen = ConfigurableLambda(15)
        val offsetSixteen = ConfigurableLambda(16)
        val offsetSeventeen = ConfigurableLambda(17)
        val offsetEighteen = ConfigurableLambda(18)
        val offsetNineteen = ConfigurableLambda(19)
        val offsetTwenty = ConfigurableLambda(20)
        val offsetTwentyOne = ConfigurableLambda(21)
        val offsetTwentyTwo = ConfigurableLambda(22)
        val offsetTwentyThree = ConfigurableLambda(23)
        val offsetTwentyFour = ConfigurableLambda(24)
        val offsetTwentyFive = ConfigurableLambda(25)
        val offsetTwentySix = ConfigurableLambda(26)
        val offsetTwentySeven = ConfigurableLambda(27)
        val offsetTwentyEight = ConfigurableLambda(28)
        val offsetTwentyNine = ConfigurableLambda(29)
    }
}
