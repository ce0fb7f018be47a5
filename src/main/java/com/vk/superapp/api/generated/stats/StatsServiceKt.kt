package com.vk.superapp.api.generated.stats

// Every method of StatsService has a default body, so an empty object is a complete implementation.
fun createStatsService(): StatsService = object : StatsService {}
