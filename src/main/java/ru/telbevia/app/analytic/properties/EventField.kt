/*
 * Groups enums whose string values serve as analytics parameters, with one holder class per event.
 * They cover appeal category and creation source, the step and manner of closing the bottom sheet,
 * unpaid-order contact channels, and appeal creation or upload errors.
 */
package ru.telbevia.app.analytic.properties

/**
 * События.
 */
class EventField {

    class ClickChooseAppealCategory {
        enum class CATEGORY(val value: String) {
            CLAIM("cat1"), // Претензия
            PROBLEM("cat2") // Проблема
        }
    }

    class ClickCreateAppeal {
        /**
         * Lists the screens from which appeal creation was started.
         */
        enum class AppealCreationSourceScreen(val value: String) {
            APPEALS("appeals_list"),
            ORDERS("orders_list"),
            ORDER("order_page"),
            BONUSES("bonuses")
        }
    }

    class CloseCreateAppealBottomsheet {
        /**
         * Lists the steps of the appeal creation flow at which the bottom sheet was closed. CLAIM
         * and PROBLEM carry the same cat1 and cat2 values as ClickChooseAppealCategory.CATEGORY.
         */
        enum class AppealCreationStepScreen(val value: String) {
            CLAIM("cat1"),
            PROBLEM("cat2"),
            ORDER("select_order"),
            PRODUCT("select_goods"),
            NO_ORDERS("no_orders"),
            UNPAID_ORDER("unpaid_order"),
            PLACE("order_stage"),
            APPEAL_ALREADY_CREATED("appeal_already_created"),
            DETAILED_APPEAL("detailed_appeal"),
            APPEAL_CREATED("appeal_created")
        }

        enum class Type(val value: String) {
            CLOSE("close_button"), // Кнопка закрыть
            DISMISS("close_bottomsheet") // Закрытие свайпом
        }
    }

    class ClickOrderNotPaidChannel {
        enum class CATEGORY(val value: String) {
            CHATBOT("chatbot"),
            TELEGRAM("telegram"),
            PHONE("phone")
        }
    }

    class ErrorAppealCreation {
        enum class ERROR(val value: String) {
            EMPTY_DESCRIPTION("empty_description"),
            NO_ATTACHMENT("no_attachment")
        }
    }

    class ErrorUploadFileAppeal {
        /**
         * Lists the error values reported when attaching a file to an appeal fails.
         */
        enum class ERROR(val value: String) {
            INVALID_FORMAT("invalid_format"),
            UPLOAD_ERROR("upload_error"),
            FILE_LIMIT_EXCEEDED("file_limit_exceeded"),
            TOTAL_LIMIT_EXCEEDED("total_limit_exceeded")
        }
    }
}
