/*
 * Models a subscription product whose price is held in micros and whose billing and trial periods
 * are ISO-8601 strings, plus a fixed catalogue of USD products as singleton subclasses. At
 * construction the period strings are parsed into Period values, and the expiry time is then
 * derived from the current clock through calculateExpiredAt, which reads period. The price helpers
 * divide micros by 10000 to get hundredths of a unit before formatting. Day counts treat a month
 * as 30 days and a year as 365.
 */
package com.elvino.math.data.model.main.billing

import android.icu.util.Currency
import android.os.Build
import androidx.annotation.Keep
import com.elvino.math.fixedPointToFloat
import com.elvino.math.formatTimestamp
import com.elvino.math.orDefault
import java.time.Period
import java.util.Calendar
import timber.log.Timber

@Keep
open class SubscriptionItem(
    val productId: String,
    val name: String,
    val description: String,
    val price: String,
    val priceMicros: Long,
    val currencyCode: String,
    val periodString: String,
    val trialPeriodString: String,
    val offerToken: String
) {
    /**
     * Period.parse throws on an empty or malformed string, so an item built with an empty period
     * logs the error and gets null instead of failing construction. Period.parse("P1W") yields 7
     * days, which the day counts below rely on.
     */
    var period: Period? = try {
        Period.parse(periodString)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    /**
     * The trial string gets the same handling; hasTrial reads the raw string, not this value.
     */
    var trialPeriod: Period? = try {
        Period.parse(trialPeriodString)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
    /**
     * Must stay below period because calculateExpiredAt reads period and Kotlin runs initializers
     * top to bottom; declared earlier, period would still be null and no days would be added. For
     * the catalogue objects this runs when each object is first accessed.
     */
    var expireTimeMillis: Long? = calculateExpiredAt(System.currentTimeMillis())


    /**
     * Every period string here is empty, so period and trialPeriod are null and calculateExpiredAt
     * passes null days to orDefault.
     */
    object NoSubscription :
        SubscriptionItem(
            "none.sbs",
            "No Subscription",
            "No Subscription",
            "0",
            0,
            "USD",
            "",
            "",
            ""
        )

    /**
     * Each catalogue entry stores priceMicros as the listed price times 1000000, e.g. 19.99
     * becomes 19990000, with an empty offer token.
     */
    object WeekPriority :
        SubscriptionItem(
            "com.elvino.math.android.priority.week",
            "Week Priority",
            "Week",
            "19.99$",
            19990000,
            "USD",
            "P1W",
            "",
            ""
        )

    object WeekPriorityDiscount :
        SubscriptionItem(
            "com.elvino.math.android.priority.week.d",
            "Week Priority Discount",
            "Week",
            "9.99$",
            9990000,
            "USD",
            "P1W",
            "",
            ""
        )

    object MonthDiscount :
        SubscriptionItem(
            "com.elvino.math.android.month.discount",
            "Month Discount",
            "Month Discount",
            "9.99$",
            9990000,
            "USD",
            "P1M",
            "",
            ""
        )

    object WeekTrialPriority :
        SubscriptionItem(
            "com.elvino.math.android.priority.w.nt",
            "Week Priority With Trial",
            "Week",
            "19.99$",
            19990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )

    object WeekTrialPriorityDiscount :
        SubscriptionItem(
            "com.elvino.math.android.priority.w.nt.d",
            "Week Priority Discount With Trial",
            "Week",
            "9.99$",
            9990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )

    object WeekSubscription :
        SubscriptionItem(
            "com.elvino.math.week",
            "Week",
            "Week",
            "6.99$",
            6990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )


    object WeekNoTrialSubscriptionTest5Usd :
        SubscriptionItem(
            "com.elvino.math.android.week.5usd.nt",
            "Week",
            "Week",
            "4.99$",
            4990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )

    object WeekNoTrialSubscriptionTest10Usd :
        SubscriptionItem(
            "com.elvino.math.android.week.10usd.nt",
            "Week",
            "Week",
            "9.99$",
            9990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )

    object WeekNoTrialSubscriptionHighPrice15Usd :
        SubscriptionItem(
            "com.elvino.math.android.week.15usd.nt",
            "Week",
            "Week",
            "14.99$",
            14990000,
            "USD",
            "P1W",
            "",
            ""
        )

    object WeekTrialSubscription :
        SubscriptionItem(
            "com.elvino.math.android.week.new",
            "Week Trial",
            "Week with trial",
            "6.99$",
            6990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )

    object WeekTrialSubscriptionTest5Usd :
        SubscriptionItem(
            "com.elvino.math.android.week.5usd",
            "Week Trial",
            "Week Trial",
            "4.99$",
            4990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )

    object WeekTrialSubscriptionTest10Usd :
        SubscriptionItem(
            "com.elvino.math.android.week.high.10usd",
            "Week Trial",
            "Week Trial",
            "9.99$",
            9990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )

    object WeekTrialSubscriptionHighPrice :
        SubscriptionItem(
            "com.elvino.math.android.week.highprice",
            "Week Trial(High Price)",
            "Week Trial(High Price)",
            "9.99$",
            9990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )

    object WeekTrialSubscriptionHighPrice15Usd :
        SubscriptionItem(
            "com.elvino.math.android.week.high.15usd",
            "Week Trial",
            "Week Trial",
            "14.99$",
            14990000,
            "USD",
            "P1W",
            "P3D",
            ""
        )

    object MonthSubscription :
        SubscriptionItem(
            "com.elvino.math.android.newmonthly",
            "1 Month",
            "Month",
            "19.99$",
            19990000,
            "USD",
            "P1M",
            "",
            ""
        )

    object MonthTrialSubscription :
        SubscriptionItem(
            "com.elvino.math.android.month.gold",
            "1 Month Trial",
            "Month with trial",
            "19.99$",
            19990000,
            "USD",
            "P1M",
            "P3D",
            ""
        )

    object ThreeMonthsSubscription :
        SubscriptionItem(
            "com.elvino.math.android.new3month",
            "3 Months",
            "3 Month",
            "39.99$",
            39990000,
            "USD",
            "P3M",
            "",
            ""
        )

    object YearSubscription :
        SubscriptionItem(
            "com.elvino.math.android.newyear",
            "Year",
            "Year",
            "69.99$",
            69990000,
            "USD",
            "P1Y",
            "",
            ""
        )

    /**
     * From API 24 the ICU Currency class is used, below that java.util.Currency; either way the
     * symbol comes from currencyCode and follows the device's default locale.
     */
    fun getCurrencySymbol(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Currency.getInstance(currencyCode).symbol
        } else {
            java.util.Currency.getInstance(currencyCode).symbol
        }
    }

    fun getDayPrice(): String {
        // Dividing by 10000 leaves hundredths of a unit, e.g. 19990000 becomes 1999.
        val micros = priceMicros / 10000
        // Period length in days, counting a month as 30 days and a year as 365; a week is assumed if unknown
        val days = period?.let {
            (it.days + it.months * 30 + it.years * 365).takeIf { d -> d > 0 }
        }
        // Integer division truncates: WeekPriority gives 1999 / 7 = 285, a P1M item 1999 / 30 =
        // 66; a space separates amount and symbol.
        return "${(micros / orDefault(7, days)).toInt().fixedPointToFloat()} ${getCurrencySymbol()}"
    }

    fun getProductName(): String {
        // Removes every occurrence of the literal tag; a name without it comes back unchanged.
        return name.replace("(MathMaster)", "")
    }

    /**
     * A whitespace-only string counts as no trial, whether or not trialPeriod parsed.
     */
    val hasTrial: Boolean
        get() = trialPeriodString.isNotBlank()

    fun getExpireTimeString(): String? {
        // Null only when expireTimeMillis has been set to null, since the field is mutable.
        return expireTimeMillis?.formatTimestamp()
    }

    fun getPriceFloat(): Float {
        // Same hundredths value as getDayPrice but for the full price, e.g. 69990000 gives 6999.
        return (priceMicros / 10000).toInt().fixedPointToFloat()
    }

    fun getPriceReadable(): String {
        // Unlike getDayPrice, no space separates amount and symbol.
        return "${(priceMicros / 10000).toInt().fixedPointToFloat()}${getCurrencySymbol()}"
    }

    companion object {
        /**
         * Declared as an extension in the companion so the initializer above can call it and Java
         * sees a static method taking the item. It steps back from an expiry time by the period in
         * days, the reverse of calculateExpiredAt.
         */
        @JvmStatic
        fun SubscriptionItem.calculateCreatedAt(expireTime: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = expireTime
            // P3M gives 90 days and P1Y 365; unlike getDayPrice, a zero total is not filtered out.
            val days = period?.run { this.days + months * 30 + years * 365 }
            // Calendar.add carries across month and year boundaries in the default time zone, so
            // across a daylight-saving change the local time of day is kept rather than exact
            // 24-hour steps.
            calendar.add(Calendar.DAY_OF_YEAR, -orDefault(0, days))
            return calendar.timeInMillis
        }

        /**
         * Adds the period in days to a purchase time, e.g. a P1W item bought at t expires 7 days
         * after t.
         */
        @JvmStatic
        fun SubscriptionItem.calculateExpiredAt(purchaseTime: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = purchaseTime
            val days = period?.run { this.days + months * 30 + years * 365 }
            calendar.add(Calendar.DAY_OF_YEAR, orDefault(0, days))
            return calendar.timeInMillis
        }
    }
}
