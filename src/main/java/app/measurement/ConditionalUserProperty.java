/*
 * Carries one conditional user property with its trigger, expiry and time-out events, timestamps
 * and flags, and writes it to a Parcel as a series of numbered fields. The first constructor
 * validates and normalizes its input; the second stores its arguments as given, taking them in the
 * same order as the field numbers that writeToParcel uses.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.common.ArgumentChecks;
import app.parcel.CountryPickerUtils;
import app.parcel.ParcelableBase;

public final class ConditionalUserProperty extends ParcelableBase {
    public final boolean active;
    public final long creationTimestamp;
    public final boolean isDebug;
    public final boolean isEnabled;
    public final long lastEventTimestamp;
    public final long timeToLive;
    public final long triggerTimeout;
    public final long triggerTimestamp;
    public final String name;
    public final String origin;
    public final String expiredEventName;
    public final String timedOutEventName;
    public final int priority;
    public final String value;
    public final String triggerEventName;
    public final String expiredEventOrigin;
    public final String triggerEventOrigin;
    public final String timedOutEventOrigin;
    public final boolean consentGranted;
    /**
     * Nullable; when null, field 21 is left out of the parcel entirely.
     */
    public final Boolean isDefaultEnabled;
    public final long lastUpdated;
    /**
     * Raw list handed to writeStringList, so every element must be a String; a null list leaves
     * field 23 out.
     */
    public final List history;

    /**
     * Static creator that Parcelable requires for reading instances back from a Parcel.
     */
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ByteUtils(4);

    /**
     * Rejects an empty name through checkNotEmpty and stores an empty origin as null, so a null
     * origin and "" end up the same; the other arguments are stored unchecked.
     */
    public ConditionalUserProperty(String str, String str2, String value, long j, String str3, long j2, long j3, String str4, boolean z, boolean z2, String str5, long j4, long j5, int i, boolean z3, boolean z4, String str6, Boolean bool, long j6, List list, String str7, String str8) {
        ArgumentChecks.checkNotEmpty(str);
        this.name = str;
        if (true == TextUtils.isEmpty(str2)) {
            str2 = null;
        }
        this.origin = str2;
        this.value = value;
        this.creationTimestamp = j;
        this.triggerEventName = str3;
        this.triggerTimeout = j2;
        this.timeToLive = j3;
        this.expiredEventName = str4;
        this.active = z;
        this.isEnabled = z2;
        this.timedOutEventName = str5;
        this.triggerTimestamp = j4;
        this.lastEventTimestamp = j5;
        this.priority = i;
        this.consentGranted = z3;
        this.isDebug = z4;
        this.triggerEventOrigin = str6;
        this.isDefaultEnabled = bool;
        this.lastUpdated = j6;
        this.history = list;
        this.timedOutEventOrigin = str7;
        this.expiredEventOrigin = str8;
    }

    /**
     * Does no validation or normalization, so an empty origin stays empty and the name is not
     * checked.
     */
    public ConditionalUserProperty(String str, String str2, String str3, String str4, long j, long j2, String str5, boolean z, boolean z2, long j3, String str6, long j4, long j5, int i, boolean z3, boolean z4, String str7, Boolean bool, long j6, ArrayList arrayList, String str8, String str9) {
        this.name = str;
        this.origin = str2;
        this.value = str3;
        this.creationTimestamp = j3;
        this.triggerEventName = str4;
        this.triggerTimeout = j;
        this.timeToLive = j2;
        this.expiredEventName = str5;
        this.active = z;
        this.isEnabled = z2;
        this.timedOutEventName = str6;
        this.triggerTimestamp = j4;
        this.lastEventTimestamp = j5;
        this.priority = i;
        this.consentGranted = z3;
        this.isDebug = z4;
        this.triggerEventOrigin = str7;
        this.isDefaultEnabled = bool;
        this.lastUpdated = j6;
        this.history = arrayList;
        this.timedOutEventOrigin = str8;
        this.expiredEventOrigin = str9;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position is handed to finishObjectHeader at the end, so every field must be
        // written between these two calls.
        int beginObjectHeader = CountryPickerUtils.beginObjectHeader(parcel, 20293);
        CountryPickerUtils.writeString(parcel, 2, this.name);
        CountryPickerUtils.writeString(parcel, 3, this.origin);
        CountryPickerUtils.writeString(parcel, 4, this.value);
        CountryPickerUtils.writeString(parcel, 5, this.triggerEventName);
        // Each fixed-size field gets a header carrying its byte size, 8 for longs and 4 for ints
        // and booleans, followed by the raw value.
        CountryPickerUtils.writeHeaderPair(parcel, 6, 8);
        parcel.writeLong(this.triggerTimeout);
        CountryPickerUtils.writeHeaderPair(parcel, 7, 8);
        parcel.writeLong(this.timeToLive);
        CountryPickerUtils.writeString(parcel, 8, this.expiredEventName);
        CountryPickerUtils.writeHeaderPair(parcel, 9, 4);
        // Booleans are encoded as ints, 1 for true and 0 for false.
        parcel.writeInt(this.active ? 1 : 0);
        CountryPickerUtils.writeHeaderPair(parcel, 10, 4);
        parcel.writeInt(this.isEnabled ? 1 : 0);
        CountryPickerUtils.writeHeaderPair(parcel, 11, 8);
        parcel.writeLong(this.creationTimestamp);
        CountryPickerUtils.writeString(parcel, 12, this.timedOutEventName);
        CountryPickerUtils.writeHeaderPair(parcel, 13, 8);
        parcel.writeLong(this.triggerTimestamp);
        CountryPickerUtils.writeHeaderPair(parcel, 14, 8);
        parcel.writeLong(this.lastEventTimestamp);
        CountryPickerUtils.writeHeaderPair(parcel, 15, 4);
        parcel.writeInt(this.priority);
        CountryPickerUtils.writeHeaderPair(parcel, 16, 4);
        parcel.writeInt(this.consentGranted ? 1 : 0);
        // Field numbers 17 and 20 are never written, so the sequence jumps from 16 to 18 and from
        // 19 to 21.
        CountryPickerUtils.writeHeaderPair(parcel, 18, 4);
        parcel.writeInt(this.isDebug ? 1 : 0);
        CountryPickerUtils.writeString(parcel, 19, this.triggerEventOrigin);
        Boolean bool = this.isDefaultEnabled;
        if (bool != null) {
            CountryPickerUtils.writeHeaderPair(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        CountryPickerUtils.writeHeaderPair(parcel, 22, 8);
        parcel.writeLong(this.lastUpdated);
        List<String> list = this.history;
        if (list != null) {
            // The list is bracketed by its own begin and finish pair, nested inside the outer one.
            int beginObjectHeader2 = CountryPickerUtils.beginObjectHeader(parcel, 23);
            parcel.writeStringList(list);
            CountryPickerUtils.finishObjectHeader(parcel, beginObjectHeader2);
        }
        CountryPickerUtils.writeString(parcel, 24, this.timedOutEventOrigin);
        CountryPickerUtils.writeString(parcel, 25, this.expiredEventOrigin);
        CountryPickerUtils.finishObjectHeader(parcel, beginObjectHeader);
    }
}
