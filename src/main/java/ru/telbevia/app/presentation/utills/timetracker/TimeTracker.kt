package ru.telbevia.app.presentation.utills.timetracker

/**
 * App-wide tracker held by App for the life of the process.
 */
class TimeTracker
