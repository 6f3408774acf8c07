/*
 * Parcelable.Creator shared by many types, where the number given to the constructor picks both
 * the class createFromParcel builds and the array type newArray allocates. Numbers 0 to 26 and 28
 * each map to one class; any other number, 27 included, reaches the default branch and gives jw2.
 * Both switches must keep the same mapping, or a created object and its array type would disagree.
 */
package com.elvino.math;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.elvino.math.ui.ticket.model.NewTaskState$Shown;
import com.elvino.math.ui.ticket.model.NoPick;
import com.elvino.math.ui.ticket.model.Pick;
import com.elvino.math.utils.ImageData$ImageRes;
import com.elvino.math.utils.ImageData$ImageURI;
import com.elvino.math.utils.ImageData$ImageURL;
import com.elvino.math.utils.TextData$TextRes;
import com.elvino.math.utils.TextData$TextResWithArgs;
import com.elvino.math.utils.TextData$TextString;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so one instance serves one type for its whole life.
     */
    public final int type;

    public TypedParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                ls8.F(parcel, "parcel");
                // Parcel reads are positional, so the two strings must be read in the order they
                // were written.
                return new NewTaskState$Shown(parcel.readString(), parcel.readString());
            case 1:
                ls8.F(parcel, "parcel");
                // The int is read only to move past it; every call returns the same NoPick.x
                // reference.
                parcel.readInt();
                return NoPick.x;
            case 2:
                ls8.F(parcel, "parcel");
                return new Pick(parcel.readString(), parcel.readString());
            case 3:
                ls8.F(parcel, "parcel");
                return new ImageData$ImageRes(parcel.readInt());
            case 4:
                ls8.F(parcel, "parcel");
                // The Uri is read with ImageData$ImageURI's class loader; a Uri written as null
                // comes back as null.
                return new ImageData$ImageURI((Uri) parcel.readParcelable(ImageData$ImageURI.class.getClassLoader()));
            case 5:
                ls8.F(parcel, "parcel");
                return new ImageData$ImageURL(parcel.readString());
            case 6:
                ls8.F(parcel, "parcel");
                return new TextData$TextRes(parcel.readInt());
            case 7:
                ls8.F(parcel, "parcel");
                // The string list is read after the int; a list written as null comes back as
                // null.
                return new TextData$TextResWithArgs(parcel.readInt(), parcel.createStringArrayList());
            case 8:
                ls8.F(parcel, "parcel");
                return new TextData$TextString(parcel.readString());
            case 9:
                // From here most types take the whole parcel and read their own fields in their
                // constructors.
                ls8.F(parcel, "source");
                return new y9(parcel);
            case 10:
                ls8.F(parcel, "source");
                return new b30(parcel);
            case 11:
                ls8.F(parcel, "source");
                return new d30(parcel);
            case 12:
                ls8.F(parcel, "source");
                return new e30(parcel);
            case 13:
                ls8.F(parcel, "parcel");
                // Reads three ints then four strings in that order; the last three arguments are
                // always null, null and false, never read from the parcel.
                return new sp2(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false);
            case 14:
                ls8.F(parcel, "source");
                return new fe3(parcel);
            case 15:
                ls8.F(parcel, "source");
                return new jl6(parcel);
            case 16:
                ls8.F(parcel, "source");
                return new br1(parcel);
            case 17:
                ls8.F(parcel, "parcel");
                return new l12(parcel);
            case 18:
                ls8.F(parcel, "source");
                return new o12(parcel);
            case 19:
                ls8.F(parcel, "source");
                return new yb3(parcel);
            case 20:
                ls8.F(parcel, "source");
                return new zw3(parcel);
            case 21:
                ls8.F(parcel, "source");
                return new ic4(parcel);
            case 22:
                ls8.F(parcel, "source");
                return new by4(parcel);
            case 23:
                ls8.F(parcel, "source");
                return new yx4(parcel);
            case 24:
                ls8.F(parcel, "source");
                return new ay4(parcel);
            case 25:
                ls8.F(parcel, "source");
                return new ob9(parcel);
            case 26:
                // Cases 26 and 28 and the default make no ls8.F call, unlike the cases above.
                return new tg2(parcel);
            // default sits before case 28, but Java still matches 28 exactly; only unlisted
            // numbers reach default.
            default:
                return new jw2(parcel);
            case 28:
                return new hw2(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new NewTaskState$Shown[i];
            case 1:
                return new NoPick[i];
            case 2:
                return new Pick[i];
            case 3:
                return new ImageData$ImageRes[i];
            case 4:
                return new ImageData$ImageURI[i];
            case 5:
                return new ImageData$ImageURL[i];
            case 6:
                return new TextData$TextRes[i];
            case 7:
                return new TextData$TextResWithArgs[i];
            case 8:
                return new TextData$TextString[i];
            case 9:
                return new y9[i];
            case 10:
                return new b30[i];
            case 11:
                return new d30[i];
            case 12:
                return new e30[i];
            case 13:
                return new sp2[i];
            case 14:
                return new fe3[i];
            case 15:
                return new jl6[i];
            case 16:
                return new br1[i];
            case 17:
                return new l12[i];
            case 18:
                return new o12[i];
            case 19:
                return new yb3[i];
            case 20:
                return new zw3[i];
            case 21:
                return new ic4[i];
            case 22:
                return new by4[i];
            case 23:
                return new yx4[i];
            case 24:
                return new ay4[i];
            case 25:
                return new ob9[i];
            case 26:
                return new tg2[i];
            // As in createFromParcel, 27 and every unlisted number allocate jw2, keeping both
            // switches aligned.
            default:
                return new jw2[i];
            case 28:
                return new hw2[i];
        }
    }
}
