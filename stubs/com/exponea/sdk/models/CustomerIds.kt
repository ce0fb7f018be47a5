// Stand-in for the Exponea SDK's CustomerIds (com.exponea.sdk.models): the ids that name one customer.
package com.exponea.sdk.models

class CustomerIds(val externalIds: HashMap<String, String?>)
