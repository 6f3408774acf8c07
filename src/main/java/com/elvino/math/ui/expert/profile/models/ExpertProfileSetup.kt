/*
 * Argument that ExpertProfileFragmentVM reads from its saved state under "expert_profile_setup",
 * holding the id, name and image shown before the full profile loads.
 */
package com.elvino.math.ui.expert.profile.models

import android.os.Parcel
import android.os.Parcelable
import com.elvino.math.CreatorFactory
import com.elvino.math.ImageData
import com.elvino.math.TextData

class ExpertProfileSetup(val id: Int, val name: TextData, val image: ImageData) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The fields go into the parcel as id, name, then image, and they must be read back in that
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeParcelable(this.name, flags)
        out.writeParcelable(this.image, flags)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ExpertProfileSetup) {
            return false
        } else {
            if (this.id != other.id) {
                return false
            } else if (this.name != other.name) {
                return false
            } else {
                return this.image == other.image
            }
        }
    }
    override fun hashCode(): Int {
        // For example, id 2, name hash 5 and image hash 7 give 31*(62+5)+7 = 2084. This agrees
        // with equals, which compares the same three fields.
        return 31 * (this.id * 31 + this.name.hashCode()) + this.image.hashCode()
    }
    override fun toString(): String {
        return "ExpertProfileSetup(id=" + this.id + ", name=" + this.name + ", image=" + this.image + ")"
    }

    companion object {
        @JvmField
        val CREATOR = CreatorFactory<ExpertProfileSetup>(19)
    }
}
