package com.vk.superapp.api.generated.identity

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseCreateResponseDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.identity.dto.IdentityAddAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddressResponseDto
import com.vk.api.generated.identity.dto.IdentityEditAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityGetCardResponseDto
import com.vk.api.generated.identity.dto.IdentityGetLabelsTypeDto
import com.vk.api.generated.identity.dto.IdentityLabelDto
import com.vk.api.generated.identity.dto.IdentityPhoneResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

/**
 * Every method has a default body, so an object that overrides nothing is enough to implement this
 * interface. Each call pairs a remote method name with the parser for its reply, and parameters
 * are added in apply before the call is returned.
 */
public interface IdentityService {
  /**
   * Возвращает карточку пользователя.
   */
  public fun getCard(): ApiMethodCall<IdentityGetCardResponseDto> = InternalApiMethodCall("identity.getCard",
      ::parseGetCardResponse)

  /**
   * Метод позволяет удалить адрес пользователя.
   *
   * @param id - идентификатор адреса, данные о котором необходимо удалить.
   */
  public fun deleteAddress(id: Int): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall<BaseOkResponseDto>("identity.deleteAddress",
      ::parseDeleteAddressResponse).apply {
    // Parameter names on the wire are snake_case. The 0 passed here is the same third argument
    // every required id field uses.
    addIntParam("id", id, 0)
  }

  /**
   * Метод позволяет получить список меток.
   *
   * @param type - тип метки.
   */
  public fun getLabels(type: IdentityGetLabelsTypeDto? = null):
      ApiMethodCall<List<IdentityLabelDto>> = InternalApiMethodCall<List<IdentityLabelDto>>("identity.getLabels",
      ::parseGetLabelsResponse).apply {
    // With no type, or with a type whose value is null, the request carries no type parameter.
    type?.value?.let { addStringParam("type", it) }
  }

  /**
   * Метод позволяет изменить данные об указанном адресе пользователя.
   *
   * @param id - идентификатор адреса, данные о котором необходимо изменить.
   * @param countryId - идентификатор страны.
   * @param cityId - идентификатор города.
   * @param specifiedAddress - точный адрес.
   * @param postalCode - почтовый индекс.
   * @param labelId - идентификатор названия адреса.
   * @param labelName - название адреса.
   */
  public fun editAddress(
    id: Int,
    countryId: Int,
    cityId: Int,
    specifiedAddress: String,
    postalCode: String? = null,
    labelId: IdentityEditAddressLabelIdDto? = null,
    labelName: String? = null,
  ): ApiMethodCall<IdentityAddressResponseDto> = InternalApiMethodCall<IdentityAddressResponseDto>("identity.editAddress",
      ::parseEditAddressResponse).apply {
    // Required fields are always added; only the trailing optional ones below are conditional.
    addIntParam("id", id, 0)
    addIntParam("country_id", countryId, 0)
    addIntParam("city_id", cityId, 0)
    addStringParam("specified_address", specifiedAddress)
    // Optional fields are added only when non-null, so the request leaves them out rather than
    // sending an empty value.
    postalCode?.let { addStringParam("postal_code", it) }
    // The label is sent as its value. When labelId or its value is null, label_id is left out
    // entirely. The third argument is omitted here, unlike id, which passes 0.
    labelId?.value?.let { addIntParam("label_id", it) }
    labelName?.let { addStringParam("label_name", it) }
  }

  /**
   * Метод позволяет добавить к текущему пользователю новый адрес.
   *
   * @param countryId - идентификатор страны.
   * @param cityId - идентификатор города.
   * @param specifiedAddress - точный адрес.
   * @param postalCode - почтовый индекс.
   * @param labelId - идентификатор названия адреса.
   * @param labelName - название адреса.
   */
  public fun addAddress(
    countryId: Int,
    cityId: Int,
    specifiedAddress: String,
    postalCode: String? = null,
    labelId: IdentityAddAddressLabelIdDto? = null,
    labelName: String? = null,
  ): ApiMethodCall<IdentityAddressResponseDto> = InternalApiMethodCall<IdentityAddressResponseDto>("identity.addAddress",
      ::parseAddAddressResponse).apply {
    // Same fields and order as editAddress, without id.
    addIntParam("country_id", countryId, 0)
    addIntParam("city_id", cityId, 0)
    addStringParam("specified_address", specifiedAddress)
    postalCode?.let { addStringParam("postal_code", it) }
    // Same label handling as in editAddress: an absent DTO or value means no label_id.
    labelId?.value?.let { addIntParam("label_id", it) }
    labelName?.let { addStringParam("label_name", it) }
  }

  /**
   * Метод позволяет удалить email пользователя.
   *
   * @param id - идентификатор данных о email, данные о котором необходимо удалить.
   */
  public fun deleteEmail(id: Int): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall<BaseOkResponseDto>("identity.deleteEmail",
      ::parseDeleteEmailResponse).apply {
    // Delete methods send only id and read back an ok response.
    addIntParam("id", id, 0)
  }

  /**
   * Метод позволяет изменить данные об указанном телефоне пользователя.
   *
   * @param id - идентификатор данных о телефоне, данные о котором необходимо изменить.
   * @param phoneNumber - телефон для редактирования.
   * @param labelId - идентификатор названия телефона.
   * @param labelName - название телефона.
   */
  public fun editPhone(
    id: Int,
    phoneNumber: String,
    labelId: IdentityEditPhoneLabelIdDto? = null,
    labelName: String? = null,
  ): ApiMethodCall<IdentityPhoneResponseDto> = InternalApiMethodCall<IdentityPhoneResponseDto>("identity.editPhone",
      ::parseEditPhoneResponse).apply {
    // id and phone_number are always sent. The label fields follow the same skip-on-null rule as
    // the address methods.
    addIntParam("id", id, 0)
    addStringParam("phone_number", phoneNumber)
    labelId?.value?.let { addIntParam("label_id", it) }
    labelName?.let { addStringParam("label_name", it) }
  }

  /**
   * Метод позволяет добавить к текущему пользователю новый email.
   *
   * @param email - email для добавления.
   * @param labelId - идентификатор названия email.
   * @param labelName - название email.
   */
  public fun addEmail(
    email: String,
    labelId: IdentityAddEmailLabelIdDto? = null,
    labelName: String? = null,
  ): ApiMethodCall<BaseCreateResponseDto> = InternalApiMethodCall<BaseCreateResponseDto>("identity.addEmail",
      ::parseAddEmailResponse).apply {
    // The reply is a generic create response, not an email DTO, unlike addPhone, which gets a
    // phone response.
    addStringParam("email", email)
    labelId?.value?.let { addIntParam("label_id", it) }
    labelName?.let { addStringParam("label_name", it) }
  }

  /**
   * Метод позволяет редактировать указанный email пользователя.
   *
   * @param id - идентификатор данных о email, данные о котором необходимо изменить.
   * @param email - отредактированный email.
   * @param labelId - идентификатор названия email.
   * @param labelName - название email.
   */
  public fun editEmail(
    id: Int,
    email: String,
    labelId: IdentityEditEmailLabelIdDto? = null,
    labelName: String? = null,
  ): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall<BaseOkResponseDto>("identity.editEmail",
      ::parseEditEmailResponse).apply {
    // Same parameters as addEmail plus id, but the reply is only an ok response.
    addIntParam("id", id, 0)
    addStringParam("email", email)
    labelId?.value?.let { addIntParam("label_id", it) }
    labelName?.let { addStringParam("label_name", it) }
  }

  /**
   * Метод позволяет удалить телефон пользователя.
   *
   * @param id - идентификатор данных о телефоне, данные о котором необходимо удалить.
   */
  public fun deletePhone(id: Int): ApiMethodCall<BaseOkResponseDto> = InternalApiMethodCall<BaseOkResponseDto>("identity.deletePhone",
      ::parseDeletePhoneResponse).apply {
    addIntParam("id", id, 0)
  }

  /**
   * Метод позволяет добавить к текущему пользователю новый телефон.
   *
   * @param phoneNumber - телефонный номер для добавления.
   * @param labelId - идентификатор названия телефона.
   * @param labelName - название телефона.
   */
  public fun addPhone(
    phoneNumber: String,
    labelId: IdentityAddPhoneLabelIdDto? = null,
    labelName: String? = null,
  ): ApiMethodCall<IdentityPhoneResponseDto> = InternalApiMethodCall<IdentityPhoneResponseDto>("identity.addPhone",
      ::parseAddPhoneResponse).apply {
    addStringParam("phone_number", phoneNumber)
    labelId?.value?.let { addIntParam("label_id", it) }
    labelName?.let { addStringParam("label_name", it) }
  }

  /**
   * Replies come wrapped in a root object, so these parsers read RootResponseDto<T> and return
   * only its response field. TypeToken.getParameterized rebuilds the generic type at runtime,
   * because the class literal alone loses T to erasure and Gson could not pick the inner type.
   */
  private fun parseDeleteEmailResponse(it: JsonReader): BaseOkResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type).response

  private fun parseDeletePhoneResponse(it: JsonReader): BaseOkResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type).response

  private fun parseEditAddressResponse(it: JsonReader): IdentityAddressResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<IdentityAddressResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, IdentityAddressResponseDto::class.java).type).response

  private fun parseEditEmailResponse(it: JsonReader): BaseOkResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type).response

  private fun parseEditPhoneResponse(it: JsonReader): IdentityPhoneResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<IdentityPhoneResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, IdentityPhoneResponseDto::class.java).type).response

  private fun parseGetCardResponse(it: JsonReader): IdentityGetCardResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<IdentityGetCardResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, IdentityGetCardResponseDto::class.java).type).response

  /**
   * The element type must be nested inside the root type. With a bare List, Gson would read each
   * label as a generic map instead of IdentityLabelDto.
   */
  private fun parseGetLabelsResponse(it: JsonReader): List<IdentityLabelDto> =
      GsonHolder.gson.fromJson<RootResponseDto<List<IdentityLabelDto>>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java,
      TypeToken.getParameterized(List::class.java, IdentityLabelDto::class.java).type).type).response

  private fun parseAddAddressResponse(it: JsonReader): IdentityAddressResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<IdentityAddressResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, IdentityAddressResponseDto::class.java).type).response

  private fun parseAddEmailResponse(it: JsonReader): BaseCreateResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<BaseCreateResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, BaseCreateResponseDto::class.java).type).response

  private fun parseAddPhoneResponse(it: JsonReader): IdentityPhoneResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<IdentityPhoneResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, IdentityPhoneResponseDto::class.java).type).response

  private fun parseDeleteAddressResponse(it: JsonReader): BaseOkResponseDto =
      GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(it,
      TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).type).response
}
