package ru.telbevia.services.remoteconfig

// Конфигурация фича-флагов
interface FeaturesManager : FeaturesConfigObserver
