/*
 * Defines a sealed tree of checkout form errors, where each leaf object holds the dotted field
 * path that a backend field code must match exactly. The nested sealed classes only group these
 * paths. NetworkBffErrorParser walks this tree by reflection to build its lookup, so a new object
 * added under any group is picked up with no other change. Unknown is what the parser returns when
 * a code is missing or unmatched.
 */
package ru.telbevia.app.library.coreimpl.network.error

sealed class FieldCodeError : FieldMappable {

    /**
     * Each group passes its path string up to Checkout, which exposes it as fieldPath. Paths must
     * stay unique across the whole tree, because the parser's map keeps only one object per path.
     */
    sealed class Checkout(override val fieldPath: String) : FieldCodeError() {

        sealed class Coupon(field: String) : Checkout(field) {
            object CouponRoot : Coupon("checkout.coupon")
        }

        sealed class Customer(field: String) : Checkout(field) {
            object Email : Customer("checkout.customer.email")
            object FirstName : Customer("checkout.customer.first_name")
            object LastName : Customer("checkout.customer.last_name")
            object Phone : Customer("checkout.customer.phone")
        }

        sealed class Delivery(field: String) : Checkout(field) {
            object DeliveryRoot : Delivery("checkout.deliveryTypes")
            object SelectedDeliverySlot : Delivery("checkout.deliveryTypes.current.selectedDeliverySlot")
            object SelectedPointId : Delivery("checkout.deliveryTypes.current.selectedPoint.id")
        }

        sealed class Loyalty(field: String) : Checkout(field) {
            object LoyaltyRoot : Loyalty("checkout.loyalty")
        }

        sealed class PaymentMethods(field: String) : Checkout(field) {
            /**
             * LegalProfile sits two levels below Checkout, so the parser has to recurse through
             * PaymentMethods to reach these objects.
             */
            sealed class LegalProfile(field: String) : PaymentMethods(field) {
                object Company : LegalProfile("checkout.paymentMethods.legalProfile.company")
                object CompanyAdr : LegalProfile("checkout.paymentMethods.legalProfile.company_adr")
                object CompanyDetails : LegalProfile("checkout.paymentMethods.legalProfile.company_details")
                object CompanyOgrn : LegalProfile("checkout.paymentMethods.legalProfile.company_ogrn")
                object Inn : LegalProfile("checkout.paymentMethods.legalProfile.inn")
                object Kpp : LegalProfile("checkout.paymentMethods.legalProfile.kpp")
            }

            object MethodsRoot : PaymentMethods("checkout.paymentMethods")
        }

        sealed class Services(field: String) : Checkout(field) {
            object RelatedSlotId : Services("checkout.services.serviceSlot.relatedSlotId")
            object ServicesRoot : Services("checkout.services")
        }
    }

    /**
     * Unknown has no sealed subclasses, so the parser also collects it into the map under its own
     * fieldPath.
     */
    object Unknown : FieldCodeError() {
        override val fieldPath: String = ""
    }
}
