/*
 * Rebuilds FIDO request, response and extension objects from an Android Parcel, one target type
 * per creator instance, chosen by the integer in its type field. createFromParcel branches on that
 * index. Most branches read a headered object whose fields are tagged by id, looping until the
 * recorded end position and skipping ids they do not know. A few branches instead read one bare
 * string and map it to a constant, wrapping the checked lookup failure in a RuntimeException.
 * Nested objects and lists are read by handing FieldReader another type's CREATOR. newArray
 * switches on the same index, so both methods must keep the same index-to-type mapping, with any
 * index outside 0 to 28 mapping to BlobOutput.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import fido.AppIdExtension;
import fido.AssertionRequestOptions;
import fido.AssertionResponse;
import fido.AttachmentKind;
import fido.AttestationPreference;
import fido.AttestationResponse;
import fido.AuthenticationExtensions;
import fido.AuthenticatorSelection;
import fido.BlobOutput;
import fido.ByteArraysExtension;
import fido.CableExtension;
import fido.CreationRequestOptions;
import fido.Credential;
import fido.CredentialDescriptor;
import fido.CredentialParameters;
import fido.CredentialPropertiesExtension;
import fido.CredentialPropertiesOutput;
import fido.CredentialType;
import fido.ErrorResponse;
import fido.ExtensionOutputs;
import fido.FlagExtension;
import fido.KeyExtension;
import fido.PrfOutput;
import fido.RelyingPartyEntity;
import fido.ResidentKeyMode;
import fido.StringExtension;
import fido.ThirdPartyPaymentExtension;
import fido.TimeExtension;
import fido.TokenBinding;
import fido.TokenBindingStatus;
import fido.UnknownAttachmentException;
import fido.UnknownAttestationPreferenceException;
import fido.UnknownCredentialTypeException;
import fido.UnknownResidentKeyException;
import fido.UnknownTokenBindingStatusException;
import fido.UnknownVerificationModeException;
import fido.UserEntity;
import fido.UserVerificationMode;
import fido.VerificationMethodEntry;
import fido.VerificationMethodExtension;
import fido.VerificationMethodList;
import safeparcel.FieldReader;
import transport.UnknownTransportException;

/**
 * Creator for several parcelable types, selected by the type index given at construction.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Index of the type this creator builds. It is fixed at construction and read by both
     * createFromParcel and newArray, so a creator never switches type. Values 0 to 28 each select
     * a distinct class, and any other value, negative ones included, falls to the BlobOutput
     * default.
     */
    public final int type;

    /**
     * No range check is made here; an index outside 0 to 28 is accepted and later treated as
     * BlobOutput by both methods.
     */
    public TypedParcelCreator(int type) {
    this.type = type;
  }

    /**
     * Reads one object of the selected type, starting at the parcel's current position. Headered
     * branches consume fields until the position reaches the end their header announced, so the
     * caller can go on reading later data from the same parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            // Builds ServiceBinderInfo from a name (id 1), a binder (id 2) and two booleans (ids 3
            // and 4); a field that never appears keeps null or false.
            case 0 : {
                // readHeader consumes the object's leading header and returns the position where
                // its fields end; the loop below compares the running data position with it.
                int end = FieldReader.readHeader(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                String name = null;
                IBinder iBinder = null;
                // Each pass reads one header and then one whole field, whether read or skipped, so
                // the position moves forward toward end. If an id appears twice, the later value
                // overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the header's low 16 bits, which this code uses as the
                    // field id, so a header of 0x00080003 gives id 3; the full header is still
                    // passed to FieldReader with each call.
                    char field = (char) header;
                    if (field == 1) {
                        name = FieldReader.readString(header, parcel);
                    } else if (field == 2) {
                        iBinder = FieldReader.readBinder(header, parcel);
                    } else if (field == 3) {
                        firstFlag = FieldReader.readBoolean(header, parcel);
                    } else if (field != 4) {
                        // Ids this branch does not handle are skipped rather than rejected, so a
                        // parcel carrying extra fields still parses; each id matches only one arm,
                        // so the order of the tests does not change the result.
                        FieldReader.skipField(header, parcel);
                    } else {
                        secondFlag = FieldReader.readBoolean(header, parcel);
                    }
                }
                // Called after the loop with the announced end, so the final position can be
                // checked against it before the object is built.
                FieldReader.checkEnd(end, parcel);
                // The name and binder come first, then the flags from id 3 and id 4 in that order.
                return new ServiceBinderInfo(name, iBinder, firstFlag, secondFlag);
            }
            // Single-string branch: the value is a bare string, not a headered object, so there is
            // no field loop or end check here.
            case 1 : {
                String value = parcel.readString();
                try {
                    return Transport.a(value);
                } catch (UnknownTransportException e) {
                    throw new RuntimeException(e);
                }
            }
            // Maps the string to an AttachmentKind by comparing it with each constant's value
            // field in declaration order and returning the first equal one.
            case 2 : {
                String value = parcel.readString();
                try {
                    for (AttachmentKind kind : AttachmentKind.values()) {
                        if (value.equals(kind.value)) {
                            return kind;
                        }
                    }
                    // Reached only when no constant matched. Throwing inside the try lets the
                    // catch below turn it into an unchecked exception, as in the other lookup
                    // branches.
                    throw new UnknownAttachmentException(value);
                } catch (UnknownAttachmentException e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds CredentialPropertiesExtension from one boolean with id 1; an object without
            // that field yields false.
            case 3 : {
                int end = FieldReader.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        flag = FieldReader.readBoolean(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new CredentialPropertiesExtension(flag);
            }
            // Builds TimeExtension from one long with id 1, which stays 0 when the field is
            // absent.
            case 4 : {
                int end = FieldReader.readHeader(parcel);
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        value = FieldReader.readLong(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new TimeExtension(value);
            }
            // Same single-boolean layout as index 3, with id 1 holding the flag, but it produces
            // FlagExtension.
            case 5 : {
                int end = FieldReader.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        flag = FieldReader.readBoolean(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new FlagExtension(flag);
            }
            // Single-boolean layout again, producing ThirdPartyPaymentExtension; a missing id 1
            // leaves the flag false.
            case 6 : {
                int end = FieldReader.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        flag = FieldReader.readBoolean(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new ThirdPartyPaymentExtension(flag);
            }
            // Builds StringExtension from the string in id 1, or from null when that id is absent.
            case 7 : {
                int end = FieldReader.readHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        value = FieldReader.readString(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new StringExtension(value);
            }
            // Builds ByteArraysExtension from an array of byte arrays in id 1, decoded inline
            // below rather than through a single FieldReader call.
            case 8 : {
                int end = FieldReader.readHeader(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        // readSize gives the byte length of the field's payload. The code counts
                        // that length from the position captured on the next line.
                        int size = FieldReader.readSize(header, parcel);
                        int dataPosition = parcel.dataPosition();
                        if (size != 0) {
                            // The payload starts with an element count, followed by that many byte
                            // arrays, each read by createByteArray with its own length prefix. For
                            // a count of 2 the loop makes two createByteArray calls and the result
                            // has length 2.
                            int count = parcel.readInt();
                            byte[][] readArrays = new byte[count][];
                            for (int i = 0; i < count; i++) {
                                readArrays[i] = parcel.createByteArray();
                            }
                            arrays = readArrays;
                            // Seeking to the field's start plus its size puts the parser at the
                            // next header, however far the element reads went. For a 40-byte field
                            // starting at position 100, the next header is read at 140.
                            parcel.setDataPosition(dataPosition + size);
                        } else {
                            // An empty field clears any value read before
                            arrays = null;
                        }
                    }
                }
                FieldReader.checkEnd(end, parcel);
                // arrays is null when id 1 was absent or when the last id 1 field had size 0.
                return new ByteArraysExtension(arrays);
            }
            // Builds CreationRequestOptions from up to eleven tagged fields with ids 2 to 12. This
            // layout defines no id 1, so a field with that id goes to the default arm and is
            // skipped.
            case 9 : {
                int end = FieldReader.readHeader(parcel);
                RelyingPartyEntity relyingParty = null;
                UserEntity user = null;
                byte[] challenge = null;
                ArrayList parameters = null;
                Double timeout = null;
                ArrayList excludeList = null;
                AuthenticatorSelection selection = null;
                Integer requestId = null;
                TokenBinding tokenBinding = null;
                String stringValue = null;
                AuthenticationExtensions extensions = null;
                // Each variable starts as null and is replaced only when a field with its id
                // arrives, so the constructor can receive null for any argument.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switches on the low 16 bits of the header, as the if-chains of the smaller
                    // branches do; any id outside 2 to 12 reaches default.
                    switch ((char) header) {
                        case 2:
                            // Nested objects are decoded by handing FieldReader the nested type's
                            // CREATOR, which reads the embedded object from the same parcel.
                            relyingParty = FieldReader.readParcelable(parcel, header, RelyingPartyEntity.CREATOR);
                            break;
                        case 3:
                            user = FieldReader.readParcelable(parcel, header, UserEntity.CREATOR);
                            break;
                        case 4:
                            challenge = FieldReader.readByteArray(header, parcel);
                            break;
                        case 5:
                            // Lists are decoded element by element with the element type's
                            // CREATOR: parameters holds CredentialParameters, and excludeList
                            // below holds CredentialDescriptor.
                            parameters = FieldReader.readTypedList(parcel, header, CredentialParameters.CREATOR);
                            break;
                        case 6:
                            // Boxed readers such as readDoubleObject and readIntegerObject give
                            // timeout and requestId nullable types, so an absent field stays null
                            // instead of becoming 0.
                            timeout = FieldReader.readDoubleObject(header, parcel);
                            break;
                        case 7:
                            excludeList = FieldReader.readTypedList(parcel, header, CredentialDescriptor.CREATOR);
                            break;
                        case 8:
                            selection = FieldReader.readParcelable(parcel, header, AuthenticatorSelection.CREATOR);
                            break;
                        case 9:
                            requestId = FieldReader.readIntegerObject(header, parcel);
                            break;
                        case 10:
                            tokenBinding = FieldReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 11:
                            stringValue = FieldReader.readString(header, parcel);
                            break;
                        case 12:
                            extensions = FieldReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        default:
                            FieldReader.skipField(header, parcel);
                            break;
                    }
                }
                FieldReader.checkEnd(end, parcel);
                // Arguments are passed in field-id order, 2 through 12.
                return new CreationRequestOptions(relyingParty, user, challenge, parameters, timeout, excludeList, selection, requestId, tokenBinding, stringValue, extensions);
            }
            // Builds Credential from eight fields with ids 1 to 8. Ids 4, 5 and 6 hold the
            // attestation, assertion and error responses as nested objects, and any of the eight
            // may stay null.
            case 10 : {
                int end = FieldReader.readHeader(parcel);
                String id = null;
                String credentialType = null;
                byte[] rawId = null;
                AttestationResponse attestationResponse = null;
                AssertionResponse assertionResponse = null;
                ErrorResponse errorResponse = null;
                ExtensionOutputs outputs = null;
                String stringValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            id = FieldReader.readString(header, parcel);
                            break;
                        case 2:
                            credentialType = FieldReader.readString(header, parcel);
                            break;
                        case 3:
                            rawId = FieldReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            attestationResponse = FieldReader.readParcelable(parcel, header, AttestationResponse.CREATOR);
                            break;
                        case 5:
                            assertionResponse = FieldReader.readParcelable(parcel, header, AssertionResponse.CREATOR);
                            break;
                        case 6:
                            errorResponse = FieldReader.readParcelable(parcel, header, ErrorResponse.CREATOR);
                            break;
                        case 7:
                            outputs = FieldReader.readParcelable(parcel, header, ExtensionOutputs.CREATOR);
                            break;
                        case 8:
                            stringValue = FieldReader.readString(header, parcel);
                            break;
                        default:
                            FieldReader.skipField(header, parcel);
                            break;
                    }
                }
                FieldReader.checkEnd(end, parcel);
                // Arguments follow field-id order from id 1 to id 8.
                return new Credential(id, credentialType, rawId, attestationResponse, assertionResponse, errorResponse, outputs, stringValue);
            }
            // Builds CredentialDescriptor from a type string (id 2), an id byte array (id 3) and a
            // list of Transport values (id 4), the list decoded with Transport.CREATOR.
            case 11 : {
                int end = FieldReader.readHeader(parcel);
                byte[] id = null;
                ArrayList transports = null;
                String descriptorType = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        descriptorType = FieldReader.readString(header, parcel);
                    } else if (field == 3) {
                        id = FieldReader.readByteArray(header, parcel);
                    } else if (field != 4) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        transports = FieldReader.readTypedList(parcel, header, Transport.CREATOR);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new CredentialDescriptor(descriptorType, id, transports);
            }
            // Builds CredentialParameters from a type string (id 2) and a boxed algorithm integer
            // (id 3), which stays null when absent.
            case 12 : {
                int end = FieldReader.readHeader(parcel);
                String parameterType = null;
                Integer algorithm = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        parameterType = FieldReader.readString(header, parcel);
                    } else if (field != 3) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        algorithm = FieldReader.readIntegerObject(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new CredentialParameters(parameterType, algorithm);
            }
            // Builds AssertionRequestOptions from nine optional fields with ids 2 to 10. As in
            // index 9, no id 1 is read, and such a field is skipped by the default arm.
            case 13 : {
                int end = FieldReader.readHeader(parcel);
                byte[] challenge = null;
                Double timeout = null;
                String relyingPartyId = null;
                ArrayList allowList = null;
                Integer requestId = null;
                TokenBinding tokenBinding = null;
                String stringValue = null;
                AuthenticationExtensions extensions = null;
                Long longValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            challenge = FieldReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            timeout = FieldReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            relyingPartyId = FieldReader.readString(header, parcel);
                            break;
                        case 5:
                            allowList = FieldReader.readTypedList(parcel, header, CredentialDescriptor.CREATOR);
                            break;
                        case 6:
                            requestId = FieldReader.readIntegerObject(header, parcel);
                            break;
                        case 7:
                            tokenBinding = FieldReader.readParcelable(parcel, header, TokenBinding.CREATOR);
                            break;
                        case 8:
                            stringValue = FieldReader.readString(header, parcel);
                            break;
                        case 9:
                            extensions = FieldReader.readParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                            break;
                        case 10:
                            // Id 10 is read as a boxed Long, so an absent field stays null and can
                            // be told apart from a written zero.
                            longValue = FieldReader.readLongObject(header, parcel);
                            break;
                        default:
                            FieldReader.skipField(header, parcel);
                            break;
                    }
                }
                FieldReader.checkEnd(end, parcel);
                // Arguments follow field-id order from 2 to 10.
                return new AssertionRequestOptions(challenge, timeout, relyingPartyId, allowList, requestId, tokenBinding, stringValue, extensions, longValue);
            }
            // Builds RelyingPartyEntity from three strings: id (2), name (3) and icon (4).
            case 14 : {
                int end = FieldReader.readHeader(parcel);
                String id = null;
                String name = null;
                String icon = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        id = FieldReader.readString(header, parcel);
                    } else if (field == 3) {
                        name = FieldReader.readString(header, parcel);
                    } else if (field != 4) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        icon = FieldReader.readString(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new RelyingPartyEntity(id, name, icon);
            }
            // Single-string branch resolved through CredentialType.fromString; its checked
            // UnknownCredentialTypeException is wrapped as unchecked.
            case 15 : {
                String value = parcel.readString();
                try {
                    return CredentialType.fromString(value);
                } catch (UnknownCredentialTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds UserEntity from a byte-array id (2) and three strings: name (3), icon (4) and
            // display name (5).
            case 16 : {
                int end = FieldReader.readHeader(parcel);
                byte[] id = null;
                String name = null;
                String icon = null;
                String displayName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        id = FieldReader.readByteArray(header, parcel);
                    } else if (field == 3) {
                        name = FieldReader.readString(header, parcel);
                    } else if (field == 4) {
                        icon = FieldReader.readString(header, parcel);
                    } else if (field != 5) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        displayName = FieldReader.readString(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                // The constructor takes name, icon and display name first and the byte-array id
                // last, so argument order differs from field-id order; check it when adding or
                // moving fields.
                return new UserEntity(name, icon, displayName, id);
            }
            // Maps the string to a ResidentKeyMode by comparing it with each constant's value
            // field and returning the first match.
            case 17 : {
                String value = parcel.readString();
                try {
                    // A null string read from the parcel is replaced with an empty string before
                    // the comparison, so the loop below can call equals on it.
                    if (value == null) {
                        value = "";
                    }
                    for (ResidentKeyMode mode : ResidentKeyMode.values()) {
                        if (value.equals(mode.value)) {
                            return mode;
                        }
                    }
                    // No constant matched, even after the null replacement; the catch below wraps
                    // this exception as unchecked.
                    throw new UnknownResidentKeyException(value);
                } catch (UnknownResidentKeyException e) {
                    throw new RuntimeException(e);
                }
            }
            // Maps the string to a TokenBindingStatus by first match against each constant's value
            // field; if none matches, UnknownTokenBindingStatusException is thrown and wrapped as
            // unchecked.
            case 18 : {
                String value = parcel.readString();
                try {
                    for (TokenBindingStatus status : TokenBindingStatus.values()) {
                        if (value.equals(status.value)) {
                            return status;
                        }
                    }
                    throw new UnknownTokenBindingStatusException(value);
                } catch (UnknownTokenBindingStatusException e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds TokenBinding from a status string (id 2) and an id string (id 3); both stay
            // null when absent.
            case 19 : {
                int end = FieldReader.readHeader(parcel);
                String status = null;
                String id = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        status = FieldReader.readString(header, parcel);
                    } else if (field != 3) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        id = FieldReader.readString(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new TokenBinding(status, id);
            }
            // Single-boolean layout with id 1, producing VerificationMethodExtension.
            case 20 : {
                int end = FieldReader.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        flag = FieldReader.readBoolean(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new VerificationMethodExtension(flag);
            }
            // Resolved through UserVerificationMode.fromString; its checked
            // UnknownVerificationModeException is wrapped as unchecked.
            case 21 : {
                String value = parcel.readString();
                try {
                    return UserVerificationMode.fromString(value);
                } catch (UnknownVerificationModeException e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds VerificationMethodList from a list in id 1 whose elements are decoded with
            // VerificationMethodEntry.CREATOR; the list stays null when id 1 is absent.
            case 22 : {
                int end = FieldReader.readHeader(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        entries = FieldReader.readTypedList(parcel, header, VerificationMethodEntry.CREATOR);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new VerificationMethodList(entries);
            }
            // Maps the string to an AttestationPreference by first match against each constant's
            // value field.
            case 23 : {
                String value = parcel.readString();
                try {
                    for (AttestationPreference preference : AttestationPreference.values()) {
                        if (value.equals(preference.value)) {
                            return preference;
                        }
                    }
                    throw new UnknownAttestationPreferenceException(value);
                } catch (UnknownAttestationPreferenceException e) {
                    throw new RuntimeException(e);
                }
            }
            // Builds VerificationMethodEntry from an int (id 1) and two short values (ids 2 and 3)
            // that are carried in the parcel as full 4-byte ints.
            case 24 : {
                int end = FieldReader.readHeader(parcel);
                int method = 0;
                short keyProtection = 0;
                short matcherProtection = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        method = FieldReader.readInt(header, parcel);
                    } else if (field == 2) {
                        // checkSize gets the header and 4, the width of the int read on the next
                        // line, so the field's declared size can be compared with it.
                        FieldReader.checkSize(parcel, header, 4);
                        // Narrowing to short keeps the low 16 bits: 65538 (0x00010002) becomes 2,
                        // and 65535 becomes -1.
                        keyProtection = (short) parcel.readInt();
                    } else if (field != 3) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        FieldReader.checkSize(parcel, header, 4);
                        // Same 4-byte check and narrowing as id 2, here for the matcher value.
                        matcherProtection = (short) parcel.readInt();
                    }
                }
                FieldReader.checkEnd(end, parcel);
                // Arguments follow field-id order: the int, then the id 2 short, then the id 3
                // short.
                return new VerificationMethodEntry(method, keyProtection, matcherProtection);
            }
            // Builds ExtensionOutputs from four nested outputs with ids 1 to 4, each decoded with
            // its own type's CREATOR: VerificationMethodList, PrfOutput,
            // CredentialPropertiesOutput and BlobOutput.
            case 25 : {
                int end = FieldReader.readHeader(parcel);
                VerificationMethodList methodList = null;
                PrfOutput prfOutput = null;
                CredentialPropertiesOutput propertiesOutput = null;
                BlobOutput blobOutput = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        methodList = FieldReader.readParcelable(parcel, header, VerificationMethodList.CREATOR);
                    } else if (field == 2) {
                        prfOutput = FieldReader.readParcelable(parcel, header, PrfOutput.CREATOR);
                    } else if (field == 3) {
                        propertiesOutput = FieldReader.readParcelable(parcel, header, CredentialPropertiesOutput.CREATOR);
                    } else if (field != 4) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        blobOutput = FieldReader.readParcelable(parcel, header, BlobOutput.CREATOR);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new ExtensionOutputs(methodList, prfOutput, propertiesOutput, blobOutput);
            }
            // Builds AuthenticationExtensions from ten nested extension objects with ids 2 to 11.
            // Several of these types are also built directly by other branches of this class, such
            // as TimeExtension at index 4.
            case 26 : {
                int end = FieldReader.readHeader(parcel);
                AppIdExtension appIdExtension = null;
                CableExtension cableExtension = null;
                VerificationMethodExtension verificationMethodExtension = null;
                CredentialPropertiesExtension credentialPropertiesExtension = null;
                TimeExtension timeExtension = null;
                FlagExtension flagExtension = null;
                KeyExtension keyExtension = null;
                StringExtension stringExtension = null;
                ThirdPartyPaymentExtension paymentExtension = null;
                ByteArraysExtension byteArraysExtension = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            appIdExtension = FieldReader.readParcelable(parcel, header, AppIdExtension.CREATOR);
                            break;
                        case 3:
                            cableExtension = FieldReader.readParcelable(parcel, header, CableExtension.CREATOR);
                            break;
                        case 4:
                            verificationMethodExtension = FieldReader.readParcelable(parcel, header, VerificationMethodExtension.CREATOR);
                            break;
                        case 5:
                            credentialPropertiesExtension = FieldReader.readParcelable(parcel, header, CredentialPropertiesExtension.CREATOR);
                            break;
                        case 6:
                            timeExtension = FieldReader.readParcelable(parcel, header, TimeExtension.CREATOR);
                            break;
                        case 7:
                            flagExtension = FieldReader.readParcelable(parcel, header, FlagExtension.CREATOR);
                            break;
                        case 8:
                            keyExtension = FieldReader.readParcelable(parcel, header, KeyExtension.CREATOR);
                            break;
                        case 9:
                            stringExtension = FieldReader.readParcelable(parcel, header, StringExtension.CREATOR);
                            break;
                        case 10:
                            paymentExtension = FieldReader.readParcelable(parcel, header, ThirdPartyPaymentExtension.CREATOR);
                            break;
                        case 11:
                            byteArraysExtension = FieldReader.readParcelable(parcel, header, ByteArraysExtension.CREATOR);
                            break;
                        default:
                            // Ids outside 2 to 11, id 1 included, are skipped so the loop can keep
                            // going to end.
                            FieldReader.skipField(header, parcel);
                            break;
                    }
                }
                FieldReader.checkEnd(end, parcel);
                // Arguments follow field-id order from 2 to 11.
                return new AuthenticationExtensions(appIdExtension, cableExtension, verificationMethodExtension, credentialPropertiesExtension, timeExtension, flagExtension, keyExtension, stringExtension, paymentExtension, byteArraysExtension);
            }
            // Single-boolean layout with id 1, producing CredentialPropertiesOutput.
            case 27 : {
                int end = FieldReader.readHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        flag = FieldReader.readBoolean(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new CredentialPropertiesOutput(flag);
            }
            // Builds PrfOutput from two byte arrays, id 1 and id 2. The variables are declared in
            // reverse order, but the constructor receives the id 1 array first.
            case 28 : {
                int end = FieldReader.readHeader(parcel);
                byte[] second = null;
                byte[] first = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = FieldReader.readByteArray(header, parcel);
                    } else if (field != 2) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        second = FieldReader.readByteArray(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                return new PrfOutput(first, second);
            }
            // Handles every index other than 0 to 28 and builds BlobOutput from a boolean (id 1)
            // and a byte array (id 2).
            default : {
                int end = FieldReader.readHeader(parcel);
                boolean flag = false;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = FieldReader.readBoolean(header, parcel);
                    } else if (field != 2) {
                        FieldReader.skipField(header, parcel);
                    } else {
                        data = FieldReader.readByteArray(header, parcel);
                    }
                }
                FieldReader.checkEnd(end, parcel);
                // The constructor takes the byte array before the boolean, the reverse of the
                // field ids.
                return new BlobOutput(data, flag);
            }
        }
    }

    /**
     * Returns an array of length i whose element class matches what createFromParcel builds for
     * the same type index.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0 :
                return new ServiceBinderInfo[i];
            case 1 :
                return new Transport[i];
            case 2 :
                return new AttachmentKind[i];
            case 3 :
                return new CredentialPropertiesExtension[i];
            case 4 :
                return new TimeExtension[i];
            case 5 :
                return new FlagExtension[i];
            case 6 :
                return new ThirdPartyPaymentExtension[i];
            case 7 :
                return new StringExtension[i];
            case 8 :
                return new ByteArraysExtension[i];
            case 9 :
                return new CreationRequestOptions[i];
            case 10 :
                return new Credential[i];
            case 11 :
                return new CredentialDescriptor[i];
            case 12 :
                return new CredentialParameters[i];
            case 13 :
                return new AssertionRequestOptions[i];
            case 14 :
                return new RelyingPartyEntity[i];
            case 15 :
                return new CredentialType[i];
            case 16 :
                return new UserEntity[i];
            case 17 :
                return new ResidentKeyMode[i];
            case 18 :
                return new TokenBindingStatus[i];
            case 19 :
                return new TokenBinding[i];
            case 20 :
                return new VerificationMethodExtension[i];
            case 21 :
                return new UserVerificationMode[i];
            case 22 :
                return new VerificationMethodList[i];
            case 23 :
                return new AttestationPreference[i];
            case 24 :
                return new VerificationMethodEntry[i];
            case 25 :
                return new ExtensionOutputs[i];
            case 26 :
                return new AuthenticationExtensions[i];
            case 27 :
                return new CredentialPropertiesOutput[i];
            case 28 :
                return new PrfOutput[i];
            // Mirrors the default of createFromParcel, so an out-of-range index gives BlobOutput
            // in both methods.
            default :
                return new BlobOutput[i];
        }
    }
}
