/*
 * Holds the user profile returned after login. Jackson fills it from JSON, and it is passed
 * between Android components as a Parcelable. The card key is read into an untyped field, and
 * getCard turns it into a string list only when asked. writeToParcel writes the BaseResponse part
 * through the superclass, then the fields in a fixed order. The Parcel constructor reads them back
 * in that same order after super(in), so a field added to one must go at the same position in the
 * other.
 */
package ru.telbevia.app.data.global.network.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import ru.telbevia.app.data.global.network.model.AddressResponseNet;
import ru.telbevia.domain.models.java.BaseResponse;

public class LoginResponse extends BaseResponse{

	@JsonProperty("id")
	public int id;

	@JsonProperty("name")
	public String name;

	@JsonProperty("last_name")
	public String lastName;

	@JsonProperty("second_name")
	public String secondName;

	@JsonProperty("email")
	public String email;

	@JsonProperty("picture")
	public String picture;

	@JsonProperty("phone")
	public String phone;

	@JsonProperty("token")
	public String token;

	@JsonProperty("gender")
	public String gender;

	/**
	 * Raw value of the JSON card key, kept as Object so that it can hold either a Boolean or the
	 * ArrayList that Jackson binds a JSON array to by default.
	 */
	@JsonProperty("card")
	public Object cardObject;
	/**
	 * Not bound to JSON. getCard fills it lazily from cardObject, or the Parcel constructor sets
	 * it directly; cardObject is never restored from a Parcel.
	 */
	public ArrayList<String> card;

	@JsonProperty("address")
	public ArrayList<AddressResponseNet> addresses;

    @JsonProperty("discount")
    public int discount;

	public LoginResponse() {
	}

	public ArrayList<AddressResponseNet> getAddresses() {
		return addresses;
	}

	/**
	 * Converts cardObject once and caches the result in card. A Boolean cardObject leaves card
	 * null, and so does a null cardObject. Any other non-ArrayList value throws
	 * ClassCastException, while a list whose elements are not strings passes the unchecked cast
	 * and fails only where an element is read as a String.
	 */
	public ArrayList<String> getCard() {
		if (card == null) {
			if (!(cardObject instanceof Boolean)) {
				card = new ArrayList<>();
				card = (ArrayList<String>) cardObject;
			}
		}
		return card;
	}

	public Object getCardObject() {
		return cardObject;
	}

	public String getEmail() {
		return email;
	}

	public String getGender() {
		return gender;
	}

	public int getId() {
		return id;
	}

	public String getLastName() {
		return lastName;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPicture() {
		return picture;
	}

	public String getSecondName() {
		return secondName;
	}

	public String getToken() {
		return token;
	}

	private void setAddresses(final ArrayList<AddressResponseNet> addresses) {
		this.addresses = addresses;
	}

	public void setCard(final ArrayList<String> card) {
		this.card = card;
	}

	public void setCardObject(final Object cardObject) {
		this.cardObject = cardObject;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public void setGender(final String gender) {
		this.gender = gender;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setLastName(final String lastName) {
		this.lastName = lastName;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setPhone(final String phone) {
		this.phone = phone;
	}

	public void setPicture(final String picture) {
		this.picture = picture;
	}

	public void setSecondName(final String secondName) {
		this.secondName = secondName;
	}

	public void setToken(final String token) {
		this.token = token;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.id);
		dest.writeString(this.name);
		dest.writeString(this.lastName);
		dest.writeString(this.secondName);
		dest.writeString(this.email);
		dest.writeString(this.picture);
		dest.writeString(this.phone);
		dest.writeString(this.token);
		dest.writeString(this.gender);
		// Calls getCard rather than reading the field, so a list still held only in cardObject is
		// converted before writing. A null list is written as a marker that createStringArrayList
		// reads back as null.
		dest.writeStringList(getCard());
		dest.writeTypedList(this.addresses);
	}

	protected LoginResponse(Parcel in) {
		super(in);
		this.id = in.readInt();
		this.name = in.readString();
		this.lastName = in.readString();
		this.secondName = in.readString();
		this.email = in.readString();
		this.picture = in.readString();
		this.phone = in.readString();
		this.token = in.readString();
		this.gender = in.readString();
		// Only the converted list is restored, and cardObject stays null, so getCard returns this
		// list unchanged.
		this.card = in.createStringArrayList();
		this.addresses = in.createTypedArrayList(AddressResponseNet.CREATOR);
	}

	public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
		@Override
		public LoginResponse createFromParcel(Parcel source) {
			return new LoginResponse(source);
		}

		@Override
		public LoginResponse[] newArray(int size) {
			return new LoginResponse[size];
		}
	};
}
