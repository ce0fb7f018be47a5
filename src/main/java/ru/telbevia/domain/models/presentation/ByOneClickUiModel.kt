/*
 * Holds the data of a one-click purchase order for the UI and moves it through an Android Parcel,
 * with nested Parcelable types for items, prices, payment options, cost lines and an
 * additional-service notice. Each class writes its fields in writeToParcel and reads them back in
 * its Parcel constructor in the same order, so any change to one must be made to the other. A
 * nullable number, nested object or list is preceded by an int flag (0 absent, 1 present), a list
 * is also preceded by its element count, and a boolean is sent as a 1/0 int. The outer model calls
 * each nested type's writeToParcel and CREATOR, so the nested layouts sit inline in the outer
 * stream. hasTestData reports orders whose phone contains one of three fixed digit strings or
 * whose name contains "тест" or "test", case-sensitive; a null phone or name counts as no match.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.telbevia.domain.models.domain.VisibleStatus

/**
 * Класс с данными по заказу покупки в 1 клик
 */
data class ByOneClickUiModel(
    var id: String,
    var payment: String?,
    var paymentType: String?,
    var paymentStatus: String? = null,
    var visibleStatus: VisibleStatus? = null,
    var hasRepayment: Boolean = false,
    var delivery: String?,
    var items: MutableList<Items>?,
    var prices: Prices?,
    var deliveryAddress: String?,
    var fullName: String?,
    var phone: String?,
    var email: String?,
    var notice: String?,
    var additionalServiceNotice: AdditionalServiceNotice?,
    var flocktory: String?,
    var isPaid: Boolean,
    var bonusesForPurchase: Int?,
    var orderNumber: String?,
    var comment: String?,
    var availablePayment: AvailablePayment?,
    var token: String?,
    var bonusesForNewCard: Long?,
    var deliveryMoveTime: String?,
    var deliveryType: String?,
    var costInfo: MutableList<CostInfo>?,
    var orderNumAnalyticsBff: String?,
    var date: String?,
    var orderExpirationInterval: Int?,
    var message: String?
) : Parcelable {

    /***
     * Есть ли в заказе тестовые данные (тестовый телефон или имя)
     */
    fun hasTestData(): Boolean =
        phone?.contains("9000000000") == true || phone?.contains("9999999999") == true || phone?.contains("9111111111") == true || fullName?.contains("тест") == true || fullName?.contains("test") == true

    //<editor-fold desc="Parcelize">
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else VisibleStatus.valueOf(source.readString()!!),
        source.readInt() != 0,
        source.readString(),
        if (source.readInt() == 0) null else ArrayList<Items>().apply {
            // The count is read only when the presence flag was 1, and the loop reads exactly that
            // many items inline. For example, flag 1 with count 2 gives a two-element list, and
            // flag 1 with count 0 gives an empty list that is not null.
            val count = source.readInt()
            for (i in 0 until count) {
                add(Items.CREATOR.createFromParcel(source))
            }
        },
        if (source.readInt() == 0) null else Prices.CREATOR.createFromParcel(source),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else AdditionalServiceNotice.CREATOR.createFromParcel(source),
        source.readString(),
        source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else AvailablePayment.CREATOR.createFromParcel(source),
        source.readString(),
        if (source.readInt() == 0) null else source.readLong(),
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else ArrayList<CostInfo>().apply {
            val count = source.readInt()
            for (i in 0 until count) {
                add(CostInfo.CREATOR.createFromParcel(source))
            }
        },
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString()
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them. Adding, removing
     * or reordering a write without the matching read shifts every later value, so a string could
     * then be read where an int flag is expected.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(payment)
        writeString(paymentType)
        writeString(paymentStatus)
        // The enum is written as a flag followed by its name. Reading uses VisibleStatus.valueOf,
        // which throws IllegalArgumentException if the name no longer matches a constant.
        writeInt(if (visibleStatus == null) 0 else 1)
        visibleStatus?.run { writeString(name) }
        writeInt(if (hasRepayment) 1 else 0)
        writeString(delivery)
        // Because items is a var, the compiler cannot smart-cast it after this null check, which
        // is why orEmpty() and ?. are used below. In this branch the list is not null.
        if (items == null) writeInt(0)
        else {
            writeInt(1)
            // The size is written before the elements so the reader knows how many Items to
            // create. It must match the number of elements the forEach writes.
            writeInt(items.orEmpty().size)
            items?.forEach { it.writeToParcel(this, flags) }
        }
        if (prices == null) writeInt(0)
        else {
            writeInt(1)
            // Inside run, this is the Prices object, so this@with is needed to refer to the Parcel
            // being written.
            prices?.run { writeToParcel(this@with, flags) }
        }
        writeString(deliveryAddress)
        writeString(fullName)
        writeString(phone)
        writeString(email)
        writeString(notice)
        if (additionalServiceNotice == null) writeInt(0)
        else {
            writeInt(1)
            additionalServiceNotice?.run { writeToParcel(this@with, flags) }
        }
        writeString(flocktory)
        writeInt(if (isPaid) 1 else 0)
        if (bonusesForPurchase == null) writeInt(0)
        else {
            writeInt(1)
            // The ?: 0 fallback only satisfies the nullable type, since the null case was already
            // handled by the 0 flag. The same pattern is used for orderExpirationInterval below.
            writeInt(bonusesForPurchase ?: 0)
        }
        writeString(orderNumber)
        writeString(comment)
        if (availablePayment == null) writeInt(0)
        else {
            writeInt(1)
            availablePayment?.run { writeToParcel(this@with, flags) }
        }
        writeString(token)
        if (bonusesForNewCard == null) writeInt(0)
        else {
            writeInt(1)
            // The value is written as a long to match readLong in the constructor; writing an int
            // here would put every later read out of step.
            writeLong(bonusesForNewCard ?: 0)
        }
        writeString(deliveryMoveTime)
        writeString(deliveryType)
        if (costInfo == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(costInfo.orEmpty().size)
            // Each CostInfo writes its name and cost inline, matching the CostInfo.CREATOR calls
            // in the read loop.
            costInfo?.forEach { it.writeToParcel(this, flags) }
        }
        writeString(orderNumAnalyticsBff)
        writeString(date)
        if (orderExpirationInterval == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(orderExpirationInterval ?: 0)
        }
        // message is the last field, so the constructor's final readString must stay in step with
        // it.
        writeString(message)
    }
    //</editor-fold>
    /**
     * Класс содержит в себе список товаров, которые входят в заказ покупки в 1 клик
     */
    data class Items(
        var id: String,
        var articul: String,
        var name: String,
        var price: Int,
        var oldPrice: Int?,
        var quantity: Int,
        var type: String,
        var image: String?
    ) : Parcelable, Serializable {
        //<editor-fold desc="Parcelize">
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()
        )

        override fun describeContents() = 0

        /**
         * Writes id, articul and name, then price, the optional oldPrice, quantity, type and
         * finally the nullable image string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(id)
            writeString(articul)
            writeString(name)
            writeInt(price)
            // флаг наличия старой цены пишется перед самим значением
            writeInt(oldPrice?.apply { writeInt(1) } ?: 0)
            writeInt(quantity)
            writeString(type)
            writeString(image)
        }

        /**
         * Naming the companion CREATOR gives Items the static CREATOR field that the Parcel
         * mechanism looks for when rebuilding objects. The outer constructor also calls it
         * directly.
         */
        companion object CREATOR : Parcelable.Creator<Items> {
            override fun createFromParcel(source: Parcel): Items {
                return Items(source)
            }

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<Items?> {
                return arrayOfNulls(size)
            }
        }
        //</editor-fold>
    }

    /**
     * Класс содержит в себе данные о стоимости заказа покупки в 1 клик
     */
    data class Prices(
        val bonus: Int,
        val delivery: Int,
        var result: Int
    ) : Parcelable, Serializable {


        //<editor-fold desc="Parcelize">
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt()
        )

        override fun describeContents() = 0

        /**
         * Writes three ints in declaration order (bonus, delivery, result) with no flags, since
         * none of them is nullable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(bonus)
            writeInt(delivery)
            writeInt(result)
        }

        companion object CREATOR : Parcelable.Creator<Prices> {
            override fun createFromParcel(source: Parcel): Prices {
                return Prices(source)
            }

            override fun newArray(size: Int): Array<Prices?> {
                return arrayOfNulls(size)
            }
        }
        //</editor-fold>
    }

    /**
     * Класс содержит в себе данные об оплате заказа, ссылки на использование онлайн программ и/или наличных средств для оплаты заказа
     */
    data class AvailablePayment(
        var leftTime: Int,
        var totalTime: Long,
        var information: String?,
        var canPayWithCash: Boolean,
        var paymentSystems: List<PaymentSystem>?
    ) : Parcelable {
        //<editor-fold desc="Parcelize">
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readLong(),
            source.readString(),
            source.readInt() != 0,
            if (source.readInt() == 0) null else ArrayList<PaymentSystem>().apply {
                val count = source.readInt()
                for (i in 0 until count) {
                    add(PaymentSystem.CREATOR.createFromParcel(source))
                }
            }
        )

        override fun describeContents() = 0

        /**
         * information is written as a nullable string and canPayWithCash as a 1/0 int, matching
         * the reads in the constructor above.
         */
        override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
            writeInt(leftTime)
            writeLong(totalTime)
            writeString(information)
            writeInt(if (canPayWithCash) 1 else 0)
            // Uses the same flag, count, elements layout as the outer lists. Each PaymentSystem
            // adds a long id, two strings and a nullable URL string.
            if (paymentSystems == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(paymentSystems.orEmpty().size)
                paymentSystems?.forEach { it.writeToParcel(this, flags) }
            }
        }

        companion object CREATOR : Parcelable.Creator<AvailablePayment> {
            override fun createFromParcel(source: Parcel): AvailablePayment {
                return AvailablePayment(source)
            }

            override fun newArray(size: Int): Array<AvailablePayment?> {
                return arrayOfNulls(size)
            }
        }
        //</editor-fold>
        data class PaymentSystem(
            var id: Long,
            var name: String,
            var type: String,
            var paymentUrl: String?
        ) : Parcelable {
            //<editor-fold desc="Parcelize">
            constructor(source: Parcel) : this(
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()
            )

            override fun describeContents() = 0

            /**
             * id is written as a long and must be read with readLong. name and type are read back
             * with !!, so they must always be written as non-null strings.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeLong(id)
                writeString(name)
                writeString(type)
                writeString(paymentUrl)
            }

            companion object CREATOR : Parcelable.Creator<PaymentSystem> {
                override fun createFromParcel(source: Parcel): PaymentSystem {
                    return PaymentSystem(source)
                }

                override fun newArray(size: Int): Array<PaymentSystem?> {
                    return arrayOfNulls(size)
                }
            }
            //</editor-fold>
        }
    }

    /**
     * Класс с названием и стоимостью позиции расчёта заказа
     */
    class CostInfo(
        var name: String,
        var cost: Int
    ) : Parcelable {

        //<editor-fold desc="Parcelize">
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Writes name then cost, and the constructor reads them back in that order.
            writeString(name)
            writeInt(cost)
        }

        companion object CREATOR : Parcelable.Creator<CostInfo> {
            override fun createFromParcel(source: Parcel): CostInfo {
                return CostInfo(source)
            }

            override fun newArray(size: Int): Array<CostInfo?> {
                return arrayOfNulls(size)
            }
        }
        //</editor-fold>
    }

    /**
     * Класс с текстом и ссылкой уведомления о дополнительных услугах
     */
    data class AdditionalServiceNotice(
        val text: String?,
        val link: String?
    ) : Parcelable {

        //<editor-fold desc="Parcelize">
        constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
        )

        override fun describeContents() = 0

        /**
         * Both strings may be null. writeString and readString handle null themselves, so no
         * presence flag is written here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(text)
            writeString(link)
        }

        companion object CREATOR : Parcelable.Creator<AdditionalServiceNotice> {
            override fun createFromParcel(source: Parcel): AdditionalServiceNotice {
                return AdditionalServiceNotice(source)
            }

            override fun newArray(size: Int): Array<AdditionalServiceNotice?> {
                return arrayOfNulls(size)
            }
        }
//</editor-fold>
    }

    //<editor-fold desc="Parcelize">
    companion object CREATOR : Parcelable.Creator<ByOneClickUiModel> {
        /**
         * Rebuilds the whole model from a Parcel. It reads the nested types through their own
         * CREATORs in the order writeToParcel wrote them.
         */
        override fun createFromParcel(source: Parcel): ByOneClickUiModel {
            return ByOneClickUiModel(source)
        }

        /**
         * Returns an array of nulls of the given size for the Parcelable array machinery.
         */
        override fun newArray(size: Int): Array<ByOneClickUiModel?> {
            return arrayOfNulls(size)
        }
    }
    //</editor-fold>
}
