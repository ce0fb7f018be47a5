package xyz.dramenia.ui

/**
 * Watches the SDK's database ([ContextService]) for the campaign graph.
 */
class FeedbackObserver(val database: ContextService)
