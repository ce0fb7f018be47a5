/*
 * Wraps the clicked list of Document as given in OnShowCertificateDocumentsClick and passes it on;
 * an empty list is forwarded too.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowCertificateDocumentsClick
import ru.telbevia.domain.models.domain.price.Document

internal class CertificateDocumentsClickHandler(handler: (Any) -> Unit) :
    (List<Document>) -> Unit by { handler(OnShowCertificateDocumentsClick(it)) }
