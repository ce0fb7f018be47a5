// Stand-in for the Exponea SDK's PropertiesList (com.exponea.sdk.models): the properties sent with a customer or an event.
package com.exponea.sdk.models

class PropertiesList(val properties: HashMap<String, Any>)
