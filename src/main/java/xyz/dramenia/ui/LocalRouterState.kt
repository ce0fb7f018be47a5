package xyz.dramenia.ui

/**
 * The router host local under the name FeedbackScreenshotInject reads: the same local as
 * NonImplementLocal, which the dialog provides.
 */
val LocalRouterState = NonImplementLocal
