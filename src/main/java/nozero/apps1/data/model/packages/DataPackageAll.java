/*
 * Holds one package record whose fields Gson fills from JSON keys given by each @SerializedName,
 * and lets Android pass it between components as a Parcelable. The Parcel constructor reads fields
 * back in exactly the order writeToParcel writes them, so the two must change together. Nullable
 * Integer fields are written as a presence byte followed by the int only when present. Boolean
 * fields are squeezed into one byte each (0 null, 1 true, 2 false), and the nested DataCluster
 * uses the same presence-byte scheme for its own id.
 */
package nozero.apps1.data.model.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * All fields are boxed types or Strings, so any key missing from the JSON leaves its field null,
 * and getters may return null for every field.
 */
public class DataPackageAll implements Parcelable{

	@SerializedName("adsOnly")
	private Boolean adsOnly;

	@SerializedName("changablePsycholog")
	private Boolean changablePsycholog;

	@SerializedName("clusterId")
	private Integer clusterId;

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("description")
	private String description;

	@SerializedName("duration")
	private Integer duration;

	@SerializedName("expiredDays")
	private Integer expiredDays;

	@SerializedName("highlightPrice")
	private Integer highlightPrice;

	@SerializedName("id")
	private Integer id;

	@SerializedName("initialPrice")
	private Integer initialPrice;

	@SerializedName("konselingPrice")
	private Integer konselingPrice;

	@SerializedName("meditationPrice")
	private Integer meditationPrice;

	@SerializedName("meditationType")
	private String meditationType;

	@SerializedName("name")
	private String name;

	@SerializedName("packageType")
	private String packageType;

	@SerializedName("position")
	private Integer position;

	@SerializedName("priceCut")
	private Integer priceCut;

	@SerializedName("pricePerSession")
	private Integer pricePerSession;

	@SerializedName("priceTotal")
	private Integer priceTotal;

	@SerializedName("psychologType")
	private String psychologType;

	@SerializedName("statusActive")
	private Boolean statusActive;

	@SerializedName("subscriptionInterval")
	private Integer subscriptionInterval;

	@SerializedName("totalSession")
	private Integer totalSession;

	@SerializedName("type")
	private String type;

	@SerializedName("category")
	private String category;

	@SerializedName("updatedAt")
	private String updatedAt;

	/**
	 * Nested object stored alongside clusterId; nothing in this class keeps clusterId and
	 * cluster's id in step, so each is set and read on its own.
	 */
	@SerializedName("cluster")
	private DataCluster cluster;

	@SerializedName("warranty")
	private Boolean warranty;

	@SerializedName("isInstant")
	private Boolean isInstant;

	/**
	 * Mirror of writeToParcel: each read consumes exactly the bytes the matching write produced,
	 * so adding, removing or reordering a field in only one of the two shifts every later read
	 * onto the wrong bytes.
	 */
	protected DataPackageAll(Parcel in) {
		byte tmpAdsOnly = in.readByte();
		// Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value gives false;
		// a false written as 2 fails both checks and comes back as false.
		adsOnly = tmpAdsOnly == 0 ? null : tmpAdsOnly == 1;
		byte tmpChangablePsycholog = in.readByte();
		changablePsycholog = tmpChangablePsycholog == 0 ? null : tmpChangablePsycholog == 1;
		// The int is read only when the presence byte is non-zero; e.g. clusterId 7 was written as
		// 1 then 7, while null was written as a lone 0 with no int after it.
		if (in.readByte() == 0) {
			clusterId = null;
		} else {
			clusterId = in.readInt();
		}
		// Parcel's writeString and readString carry null Strings themselves, so String fields need
		// no presence byte.
		createdAt = in.readString();
		description = in.readString();
		if (in.readByte() == 0) {
			duration = null;
		} else {
			duration = in.readInt();
		}
		if (in.readByte() == 0) {
			expiredDays = null;
		} else {
			expiredDays = in.readInt();
		}
		if (in.readByte() == 0) {
			highlightPrice = null;
		} else {
			highlightPrice = in.readInt();
		}
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readInt();
		}
		if (in.readByte() == 0) {
			initialPrice = null;
		} else {
			initialPrice = in.readInt();
		}
		if (in.readByte() == 0) {
			konselingPrice = null;
		} else {
			konselingPrice = in.readInt();
		}
		if (in.readByte() == 0) {
			meditationPrice = null;
		} else {
			meditationPrice = in.readInt();
		}
		meditationType = in.readString();
		name = in.readString();
		packageType = in.readString();
		if (in.readByte() == 0) {
			position = null;
		} else {
			position = in.readInt();
		}
		if (in.readByte() == 0) {
			priceCut = null;
		} else {
			priceCut = in.readInt();
		}
		if (in.readByte() == 0) {
			pricePerSession = null;
		} else {
			pricePerSession = in.readInt();
		}
		if (in.readByte() == 0) {
			priceTotal = null;
		} else {
			priceTotal = in.readInt();
		}
		psychologType = in.readString();
		byte tmpStatusActive = in.readByte();
		statusActive = tmpStatusActive == 0 ? null : tmpStatusActive == 1;
		if (in.readByte() == 0) {
			subscriptionInterval = null;
		} else {
			subscriptionInterval = in.readInt();
		}
		if (in.readByte() == 0) {
			totalSession = null;
		} else {
			totalSession = in.readInt();
		}
		type = in.readString();
		category = in.readString();
		updatedAt = in.readString();
		// Uses DataCluster's class loader so the nested Parcelable can be rebuilt; a null cluster
		// written by writeParcelable reads back as null.
		cluster = in.readParcelable(DataCluster.class.getClassLoader());
		byte tmpWarranty = in.readByte();
		warranty = tmpWarranty == 0 ? null : tmpWarranty == 1;
		byte tmpIsInstant = in.readByte();
		isInstant = tmpIsInstant == 0 ? null : tmpIsInstant == 1;
	}

	/**
	 * Android finds this public static field by the name CREATOR when unparcelling, so it must
	 * keep that name and type.
	 */
	public static final Creator<DataPackageAll> CREATOR = new Creator<DataPackageAll>() {
		@Override
		public DataPackageAll createFromParcel(Parcel in) {
			return new DataPackageAll(in);
		}

		@Override
		public DataPackageAll[] newArray(int size) {
			// Returns an array of nulls of the requested size; the framework fills it.
			return new DataPackageAll[size];
		}
	};

	/**
	 * Write order here defines the wire layout the Parcel constructor expects, field by field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Encodes null as 0, true as 1 and false as 2 so that a single byte keeps all three states
		// apart.
		dest.writeByte((byte) (adsOnly == null ? 0 : adsOnly ? 1 : 2));
		dest.writeByte((byte) (changablePsycholog == null ? 0 : changablePsycholog ? 1 : 2));
		// Presence byte 1 is followed by the int; a null writes only 0, so the reader must not
		// consume an int in that case.
		if (clusterId == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(clusterId);
		}
		dest.writeString(createdAt);
		dest.writeString(description);
		if (duration == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(duration);
		}
		if (expiredDays == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(expiredDays);
		}
		if (highlightPrice == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(highlightPrice);
		}
		if (id == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(id);
		}
		if (initialPrice == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(initialPrice);
		}
		if (konselingPrice == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(konselingPrice);
		}
		if (meditationPrice == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(meditationPrice);
		}
		dest.writeString(meditationType);
		dest.writeString(name);
		dest.writeString(packageType);
		if (position == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(position);
		}
		if (priceCut == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(priceCut);
		}
		if (pricePerSession == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(pricePerSession);
		}
		if (priceTotal == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(priceTotal);
		}
		dest.writeString(psychologType);
		dest.writeByte((byte) (statusActive == null ? 0 : statusActive ? 1 : 2));
		if (subscriptionInterval == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(subscriptionInterval);
		}
		if (totalSession == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(totalSession);
		}
		dest.writeString(type);
		dest.writeString(category);
		dest.writeString(updatedAt);
		// Passes the same flags on to the nested cluster; a null cluster is still written and
		// reads back as null.
		dest.writeParcelable(cluster, flags);
		dest.writeByte((byte) (warranty == null ? 0 : warranty ? 1 : 2));
		dest.writeByte((byte) (isInstant == null ? 0 : isInstant ? 1 : 2));
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	/**
	 * Small nested record that is parcelled through writeParcelable and readParcelable, using the
	 * same null-handling rules as the outer class.
	 */
	public static class DataCluster implements Parcelable{

		@SerializedName("counselingType")
		private String counselingType;

		@SerializedName("id")
		private Integer id;

		/**
		 * Reads counselingType first and then the presence byte for id, matching the write order
		 * in writeToParcel below.
		 */
		protected DataCluster(Parcel in) {
			counselingType = in.readString();
			if (in.readByte() == 0) {
				id = null;
			} else {
				id = in.readInt();
			}
		}

		public static final Creator<DataCluster> CREATOR = new Creator<DataCluster>() {
			@Override
			public DataCluster createFromParcel(Parcel in) {
				return new DataCluster(in);
			}

			@Override
			public DataCluster[] newArray(int size) {
				return new DataCluster[size];
			}
		};

		/**
		 * Unboxes id to int, so it requires a non-null id; calling it while id is null throws
		 * NullPointerException.
		 */
		public int getId(){
			return id;
		}

		/**
		 * Takes a primitive, so this setter can only store a non-null id; null comes only from
		 * JSON or a parcel.
		 */
		public void setId(int id){
			this.id = id;
		}

		public String getCounselingType(){
			return counselingType;
		}

		public void setCounselingType(String counselingType){
			this.counselingType = counselingType;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeString(counselingType);
			if (id == null) {
				parcel.writeByte((byte) 0);
			} else {
				parcel.writeByte((byte) 1);
				parcel.writeInt(id);
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}

	/**
	 * Returns the nested cluster object, which may be null when the JSON had no cluster key.
	 */
	public DataCluster getDataCluster() {
		return cluster;
	}

	public void setDataCluster(DataCluster cluster) {
		this.cluster = cluster;
	}

	/**
	 * Returns the boxed value, so callers that unbox it must first check for null.
	 */
	public Boolean getAdsOnly(){
		return adsOnly;
	}

	public void setAdsOnly(Boolean adsOnly){
		this.adsOnly = adsOnly;
	}

	public Boolean getChangablePsycholog(){
		return changablePsycholog;
	}

	public void setChangablePsycholog(Boolean changablePsycholog){
		this.changablePsycholog = changablePsycholog;
	}

	/**
	 * Independent of the nested cluster's id; both may be set, only one, or neither.
	 */
	public Integer getClusterId(){
		return clusterId;
	}

	public void setClusterId(Integer clusterId){
		this.clusterId = clusterId;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getDescription(){
		return description;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public Integer getDuration(){
		return duration;
	}

	public void setDuration(Integer duration){
		this.duration = duration;
	}

	public Integer getExpiredDays(){
		return expiredDays;
	}

	public void setExpiredDays(Integer expiredDays){
		this.expiredDays = expiredDays;
	}

	public Integer getHighlightPrice(){
		return highlightPrice;
	}

	public void setHighlightPrice(Integer highlightPrice){
		this.highlightPrice = highlightPrice;
	}

	/**
	 * Boxed here, unlike DataCluster.getId, so a missing id comes back as null instead of
	 * throwing.
	 */
	public Integer getId(){
		return id;
	}

	public void setId(Integer id){
		this.id = id;
	}

	public Integer getInitialPrice(){
		return initialPrice;
	}

	public void setInitialPrice(Integer initialPrice){
		this.initialPrice = initialPrice;
	}

	public Integer getKonselingPrice(){
		return konselingPrice;
	}

	public void setKonselingPrice(Integer konselingPrice){
		this.konselingPrice = konselingPrice;
	}

	public Integer getMeditationPrice(){
		return meditationPrice;
	}

	public void setMeditationPrice(Integer meditationPrice){
		this.meditationPrice = meditationPrice;
	}

	public String getMeditationType(){
		return meditationType;
	}

	public void setMeditationType(String meditationType){
		this.meditationType = meditationType;
	}

	public String getName(){
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getPackageType(){
		return packageType;
	}

	public void setPackageType(String packageType){
		this.packageType = packageType;
	}

	public Integer getPosition(){
		return position;
	}

	public void setPosition(Integer position){
		this.position = position;
	}

	public Integer getPriceCut(){
		return priceCut;
	}

	public void setPriceCut(Integer priceCut){
		this.priceCut = priceCut;
	}

	public Integer getPricePerSession(){
		return pricePerSession;
	}

	public void setPricePerSession(Integer pricePerSession){
		this.pricePerSession = pricePerSession;
	}

	/**
	 * Returned as given by JSON or parcel; no total is computed from pricePerSession and
	 * totalSession in this class.
	 */
	public Integer getPriceTotal(){
		return priceTotal;
	}

	public void setPriceTotal(Integer priceTotal){
		this.priceTotal = priceTotal;
	}

	public String getPsychologType(){
		return psychologType;
	}

	public void setPsychologType(String psychologType){
		this.psychologType = psychologType;
	}

	public Boolean getStatusActive(){
		return statusActive;
	}

	public void setStatusActive(Boolean statusActive){
		this.statusActive = statusActive;
	}

	public Integer getSubscriptionInterval(){
		return subscriptionInterval;
	}

	public void setSubscriptionInterval(Integer subscriptionInterval){
		this.subscriptionInterval = subscriptionInterval;
	}

	public Integer getTotalSession(){
		return totalSession;
	}

	public void setTotalSession(Integer totalSession){
		this.totalSession = totalSession;
	}

	public String getType(){
		return type;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getCategory(){
		return category;
	}

	public void setCategory(String category){
		this.category = category;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public Boolean getWarranty() {
		return warranty;
	}

	public void setWarranty(Boolean warranty) {
		this.warranty = warranty;
	}

	/**
	 * Accessor for the isInstant field under a name without the "is" prefix; returns null when the
	 * flag was absent.
	 */
	public Boolean getInstant() {
		return isInstant;
	}

	/**
	 * Assigns the field directly, so passing null clears the flag, which is parcelled as byte 0.
	 */
	public void setInstant(Boolean instant) {
		isInstant = instant;
	}
}
