/*
 * A value type that pairs a q61 client type with a qj Android client info. equals and hashCode
 * compare and mix both fields, and a null field counts as equal only to another null. toString
 * prints both fields in braces.
 */
package com.elvino.math;

public final class ClientInfo extends r61 {
   public final q61 clientType;
   public final qj androidClientInfo;

   public ClientInfo(q61 clientType, qj androidClientInfo) {
      this.clientType = clientType;
      this.androidClientInfo = androidClientInfo;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (other == this) {
         return true;
      } else {
         // Only r61 instances can be equal, and the fields are compared after casting to
         // ClientInfo.
         if (other instanceof r61) {
            r61 info = (r61)other;
            q61 clientType = this.clientType;
            // Null-aware comparison: two nulls match, and a null against a non-null does not.
            if (clientType == null) {
               if (((ClientInfo)info).clientType == null) {
                  equal = true;
               } else {
                  equal = false;
               }
            } else {
               equal = clientType.equals(((ClientInfo)info).clientType);
            }

            // The second field is only compared when the first one matched.
            if (equal) {
               qj androidClientInfo = this.androidClientInfo;
               ClientInfo otherInfo = (ClientInfo)info;
               if (androidClientInfo == null) {
                  if (otherInfo.androidClientInfo == null) {
                     equal = true;
                  } else {
                     equal = false;
                  }
               } else {
                  equal = androidClientInfo.equals(otherInfo.androidClientInfo);
               }

               if (equal) {
                  return equal;
               }
            }
         }

         // Reached for a non-r61 argument or when either field differs.
         equal = false;
         return equal;
      }
   }

   @Override
   public final int hashCode() {
      q61 clientType = this.clientType;
      int androidHash = 0;
      int hash;
      if (clientType == null) {
         hash = 0;
      } else {
         hash = clientType.hashCode();
      }

      // Mixes the first hash so the two fields don't combine symmetrically. With both fields null,
      // (0 ^ 1000003) * 1000003 overflows int to -721379959, which is also the result.
      hash = (hash ^ 1000003) * 1000003;
      qj androidClientInfo = this.androidClientInfo;
      if (androidClientInfo != null) {
         androidHash = androidClientInfo.hashCode();
      }

      // A null androidClientInfo contributes 0 to the XOR.
      return androidHash ^ hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ClientInfo{clientType=");
      builder.append(this.clientType);
      builder.append(", androidClientInfo=");
      builder.append(this.androidClientInfo);
      builder.append("}");
      return builder.toString();
   }
}
