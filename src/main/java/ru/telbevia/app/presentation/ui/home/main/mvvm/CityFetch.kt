/*
 * Looks up the city for the given coordinates, saves the coordinates and the found city in
 * location storage, then publishes the city to state.
 */
package ru.telbevia.app.presentation.ui.home.main.mvvm

internal suspend fun MainViewModel.fetchCityByCoordinates(
  lat: Double,
  lon: Double,
) {
  updateState(CityFetchLoadingStart)
  locationStorage.latitude = lat
  locationStorage.longitude = lon

  // If this lookup throws, the new coordinates are already saved but the city name and region keep
  // their earlier values.
  val cityFromLocation = getLocationByCoordinatesUseCase.getLocationByCoordinates(lat, lon)

  locationStorage.cityName = cityFromLocation.name
  locationStorage.region = cityFromLocation.region

  updateState(CityFetched(cityFromLocation))
}
