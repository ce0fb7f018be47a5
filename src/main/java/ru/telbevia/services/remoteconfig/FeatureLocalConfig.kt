package ru.telbevia.services.remoteconfig

// Предоставляет список фичефлагов.
// Фича-флаги из удаленного конфига мержатся с этим списком, присоединяются как новые фичи.
// При совпадении фича-флагов остаются флаги из этого списка.
interface FeatureLocalConfig : FeaturesConfigObserver
