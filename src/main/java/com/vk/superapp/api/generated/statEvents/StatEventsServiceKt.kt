package com.vk.superapp.api.generated.statEvents

// Every method of StatEventsService has a default body, so an empty object is a complete implementation.
fun createStatEventsService(): StatEventsService = object : StatEventsService {}
