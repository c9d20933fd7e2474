/*
 * Tests TypedParcelCreator, a Parcelable creator whose integer type selects the class it reads
 * from a parcel. The helpers build SafeParcelWriter payloads in the shared parcel p: f wraps
 * fields in an object header, o nests such an object as a parcelable field, list writes a one-item
 * typed list of them, and str, i and b write a string, an int and a one-byte array under a field
 * id. read rewinds p and parses from the start, so a test writes first and then reads, possibly
 * several times, and a test that needs a second payload replaces p with a fresh parcel. Seven
 * types read a bare string instead of an object.
 */
package app.parcel;

import static com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.*;
import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.fido.common.Transport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fido.*;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {
    /**
     * Parallel arrays: the type at each index reads the string at the same index; PLAIN_TYPES must
     * stay in ascending order because the last test looks types up with binarySearch.
     */
    private static final int[] PLAIN_TYPES = {1, 2, 15, 17, 18, 21, 23};
    private static final String[] PLAIN = {"usb", "platform", "public-key", "required", "present", "discouraged", "direct"};
    /**
     * Not final: tests assign a fresh parcel when they need a new payload, and the helpers always
     * write to whatever p holds at that moment.
     */
    private Parcel p = Parcel.obtain();

    /** Writes itself as body does. */
    private record W(Runnable body) implements Parcelable {
        public int describeContents() { return 0; }
        /**
         * out and flags go unused because body writes to the field p, which is the parcel being
         * written.
         */
        public void writeToParcel(Parcel out, int flags) { body.run(); }
    }

    /** An object: its header, the fields, then its size. */
    private void f(Runnable fields) { int h = beginObjectHeader(p); fields.run(); finishObjectHeader(p, h); }
    /**
     * writeParcelable frames the W under field id, and W then writes a complete object header
     * around the given fields.
     */
    private void o(int id, Runnable fields) { writeParcelable(p, id, new W(() -> f(fields)), 0, false); }
    /**
     * Writes a typed list holding exactly one object built from the given fields.
     */
    private void list(int id, Runnable fields) { writeTypedList(p, id, List.of(new W(() -> f(fields))), false); }
    private void str(int id, String value) { writeString(p, id, value, false); }
    private void i(int id, int value) { writeInt(p, id, value); }
    /**
     * Only the low 8 bits of value survive the byte cast, so the tests pass small numbers.
     */
    private void b(int id, int value) { writeByteArray(p, id, new byte[] {(byte) value}, false); }

    private Object read(int type) {
        // Writing leaves the position at the end of the data, so parsing must start again from 0.
        p.setDataPosition(0);
        return new TypedParcelCreator(type).createFromParcel(p);
    }

    @Test
    public void serviceBinderInfoSkipsUnknownFieldsTakesTheLaterValueAndStopsAtItsEnd() {
        Binder binder = new Binder();
        // Field 1 appears twice and the later "svc" wins; field 9 is unknown and skipped; i(4, 1)
        // sets secondFlag while firstFlag keeps its default of false.
        f(() -> { str(1, "old"); writeLong(p, 9, 5); writeIBinder(p, 2, binder, false); i(4, 1); str(1, "svc"); });
        // Written after the object's end; reading 77 next proves the parser stops exactly at that
        // end.
        p.writeInt(77);
        ServiceBinderInfo info = (ServiceBinderInfo) read(0);
        assertEquals("svc", info.name);
        assertSame(binder, info.binder);
        assertFalse(info.firstFlag);
        assertTrue(info.secondFlag);
        assertEquals(77, p.readInt());
    }

    @Test
    public void aFieldRunningPastTheObjectsEndFails() {
        int h = beginObjectHeader(p);
        writeLong(p, 9, 0);
        // Moving the position back to h + 4 before finishing makes the recorded object size
        // smaller than the long field already written, so that field runs past the object's end.
        p.setDataPosition(h + 4);
        finishObjectHeader(p, h);
        assertThrows(ParseException.class, () -> read(0));
    }

    @Test
    public void enumLikeTypesReadAPlainStringAndRefuseAnUnknownOne() {
        Object[] expected = {Transport.USB, AttachmentKind.PLATFORM, CredentialType.PUBLIC_KEY, ResidentKeyMode.REQUIRED,
                TokenBindingStatus.PRESENT, UserVerificationMode.DISCOURAGED, AttestationPreference.DIRECT};
        for (int n = 0; n < PLAIN_TYPES.length; n++) {
            int type = PLAIN_TYPES[n];
            // A fresh parcel for each payload, since read only rewinds and earlier data would
            // still be there.
            p = Parcel.obtain();
            p.writeString(PLAIN[n]);
            assertSame(expected[n], read(type));
            p = Parcel.obtain();
            p.writeString("bogus");
            // An unknown value is rejected with a RuntimeException whose cause message names the
            // value, here "bogus".
            assertTrue(assertThrows(RuntimeException.class, () -> read(type)).getCause().getMessage().contains("bogus"));
        }
    }

    @Test
    public void singleFieldExtensionsReadFieldOneOrKeepTheJavaDefault() {
        // One int field 1 set to 1 reads as true for five types; the same parcel is read
        // repeatedly because read rewinds each time.
        f(() -> i(1, 1));
        assertTrue(((CredentialPropertiesExtension) read(3)).value && ((FlagExtension) read(5)).value
                && ((ThirdPartyPaymentExtension) read(6)).value && ((VerificationMethodExtension) read(20)).value
                && ((CredentialPropertiesOutput) read(27)).discoverable);
        p = Parcel.obtain();
        f(() -> writeLong(p, 1, 42));
        assertEquals(42, ((TimeExtension) read(4)).value);
        p = Parcel.obtain();
        f(() -> str(1, "text"));
        assertEquals("text", ((StringExtension) read(7)).value);
        p = Parcel.obtain();
        // Only field 2 is written, so no type finds field 1: the booleans stay false, the long 0
        // and the string null, the Java defaults.
        f(() -> i(2, 1));
        assertFalse(((CredentialPropertiesExtension) read(3)).value || ((FlagExtension) read(5)).value
                || ((ThirdPartyPaymentExtension) read(6)).value || ((VerificationMethodExtension) read(20)).value
                || ((CredentialPropertiesOutput) read(27)).discoverable);
        assertEquals(0, ((TimeExtension) read(4)).value);
        assertNull(((StringExtension) read(7)).value);
    }

    @Test
    public void byteArraysReadEachArrayAndAnEmptyFieldClearsThem() {
        Runnable arrays = () -> writeByteArrayArray(p, 1, new byte[][] {{1}, {2, 3}}, false);
        f(arrays);
        assertArrayEquals(new byte[][] {{1}, {2, 3}}, ((ByteArraysExtension) read(8)).value);
        p = Parcel.obtain();
        // writeByteArrayArray with null and writeNull true writes an empty field 1 after the
        // arrays; as the later value it replaces them, leaving null.
        f(() -> { arrays.run(); writeByteArrayArray(p, 1, null, true); });
        assertNull(((ByteArraysExtension) read(8)).value);
    }

    @Test
    public void creationOptionsReadEachField() {
        f(() -> {
            // Field ids 2 through 12 each fill one member; nested objects carry their own ids,
            // e.g. o(8, ...) gives the authenticator selection attachment "platform" in field 2
            // and the resident-key flag in field 3.
            o(2, () -> str(2, "rp")); o(3, () -> b(2, 7)); b(4, 1); list(5, () -> i(3, -7)); writeDouble(p, 6, 30);
            list(7, () -> b(3, 9)); o(8, () -> { str(2, "platform"); i(3, 1); }); i(9, 5); o(10, () -> str(2, "present"));
            str(11, "direct"); o(12, () -> o(7, () -> i(1, 1)));
        });
        CreationRequestOptions options = (CreationRequestOptions) read(9);
        assertEquals(List.of("rp", "platform", "present", "direct"), List.of(options.relyingParty.id,
                options.authenticatorSelection.attachment, options.tokenBinding.status, options.attestationPreference));
        assertEquals(List.of(7, 1, 9),
                List.of((int) options.user.id[0], (int) options.challenge[0], (int) options.excludeList.get(0).id[0]));
        assertEquals(List.of(-7, 5), List.of(options.parameters.get(0).algorithm, options.requestId));
        // The double 30 written to field 6 comes back as timeoutSeconds, compared with zero
        // tolerance.
        assertEquals(30, options.timeoutSeconds, 0);
        assertTrue(options.authenticatorSelection.requireResidentKey && options.extensions.flag.value);
    }

    @Test
    public void credentialReadsEachField() {
        f(() -> {
            // Fields 1 to 8 map to id, type, raw id, attestation response, assertion response,
            // error response, extension outputs and attachment.
            str(1, "id"); str(2, "public-key"); b(3, 3); o(4, () -> b(4, 4)); o(5, () -> b(6, 5));
            o(6, () -> { i(2, 8); str(3, "timeout"); }); o(7, () -> o(3, () -> i(1, 1))); str(8, "cross-platform");
        });
        Credential credential = (Credential) read(10);
        assertEquals(List.of("id", "public-key", "timeout", "cross-platform"),
                List.of(credential.id, credential.type, credential.errorResponse.message, credential.attachment));
        assertEquals(List.of(3, 4, 5, 8), List.of((int) credential.rawId[0],
                (int) credential.attestationResponse.attestationObject[0],
                (int) credential.assertionResponse.userHandle[0], credential.errorResponse.code));
        assertTrue(credential.extensionOutputs.credentialProperties.discoverable);
    }

    @Test
    public void descriptorReadsTypeIdAndTransportsAndParametersKeepAMissingAlgorithmNull() {
        f(() -> {
            str(2, "public-key"); b(3, 1);
            // Transports are a typed list of bare strings rather than objects, and each string
            // maps to its Transport constant.
            writeTypedList(p, 4, List.of(new W(() -> p.writeString("nfc")), new W(() -> p.writeString("hybrid"))), false);
        });
        CredentialDescriptor descriptor = (CredentialDescriptor) read(11);
        assertEquals("public-key", descriptor.type);
        assertEquals(1, descriptor.id[0]);
        assertEquals(List.of(Transport.NFC, Transport.HYBRID), descriptor.transports);
        p = Parcel.obtain();
        // Field 3 is absent, so the algorithm stays null rather than taking a numeric default.
        f(() -> str(2, "public-key"));
        CredentialParameters parameters = (CredentialParameters) read(12);
        assertEquals("public-key", parameters.type);
        assertNull(parameters.algorithm);
    }

    @Test
    public void assertionOptionsReadEachField() {
        f(() -> {
            // Field ids 2 to 10 map to challenge, timeout, relying-party id, allow list, request
            // id, token binding, user verification, extensions and a long value.
            b(2, 2); writeDouble(p, 3, 60); str(4, "rp"); list(5, () -> b(3, 5)); i(6, 6);
            o(7, () -> str(3, "tb")); str(8, "required"); o(9, () -> o(9, () -> str(1, "nine")));
            writeLong(p, 10, 10);
        });
        AssertionRequestOptions options = (AssertionRequestOptions) read(13);
        assertEquals(List.of("rp", "tb", "required", "nine"), List.of(options.relyingPartyId, options.tokenBinding.id,
                options.userVerification, options.extensions.string.value));
        assertEquals(List.of(2, 5, 6),
                List.of((int) options.challenge[0], (int) options.allowList.get(0).id[0], options.requestId));
        assertEquals(60, options.timeoutSeconds, 0);
        assertEquals(10L, (long) options.longValue);
    }

    @Test
    public void entitiesAndTokenBindingReadTheirFields() {
        // The same parcel is read as two types: a relying party maps fields 2, 3 and 4 to id, name
        // and icon, while a token binding takes fields 2 and 3 as status and id.
        f(() -> { str(2, "two"); str(3, "three"); str(4, "four"); });
        RelyingPartyEntity party = (RelyingPartyEntity) read(14);
        assertEquals(List.of("two", "three", "four"), List.of(party.id, party.name, party.icon));
        TokenBinding binding = (TokenBinding) read(19);
        assertEquals(List.of("two", "three"), List.of(binding.status, binding.id));
        p = Parcel.obtain();
        // For a user entity, field 2 is a byte array id and fields 3 to 5 are name, icon and
        // display name.
        f(() -> { b(2, 2); str(3, "three"); str(4, "four"); str(5, "five"); });
        UserEntity user = (UserEntity) read(16);
        assertEquals(List.of("three", "four", "five"), List.of(user.name, user.icon, user.displayName));
        assertEquals(2, user.id[0]);
    }

    @Test
    public void verificationMethodEntriesNarrowTheirShortsAndNeedFourBytes() {
        // Fields 2 and 3 are narrowed to short: 70000 - 65536 = 4464, while -1 stays -1 and the
        // int method 2 is kept unchanged.
        f(() -> list(1, () -> { i(1, 2); i(2, 70000); i(3, -1); }));
        VerificationMethodEntry entry = ((VerificationMethodList) read(22)).entries.get(0);
        assertEquals(List.of(2, 4464, -1), List.of(entry.method, (int) entry.keyProtection, (int) entry.matcherProtection));
        p = Parcel.obtain();
        // Type 24 rejects field 2 written as an 8-byte long, since it needs a four-byte field.
        f(() -> writeLong(p, 2, 1));
        assertThrows(ParseException.class, () -> read(24));
    }

    @Test
    public void extensionOutputsReadEachOutputAndAnyOtherTypeABlob() {
        f(() -> {
            // Ids 1 to 4 carry verification methods, the two PRF byte arrays, credential
            // properties and a blob with flag and bytes.
            o(1, () -> list(1, () -> i(1, 3))); o(2, () -> { b(1, 1); b(2, 2); }); o(3, () -> i(1, 1));
            o(4, () -> { i(1, 1); b(2, 9); });
        });
        ExtensionOutputs outputs = (ExtensionOutputs) read(25);
        assertEquals(List.of(3, 1, 2, 9), List.of(outputs.verificationMethods.entries.get(0).method,
                (int) outputs.prf.first[0],
                (int) outputs.prf.second[0], (int) outputs.blob.blob[0]));
        assertTrue(outputs.credentialProperties.discoverable && outputs.blob.flag);
        p = Parcel.obtain();
        // A type outside the known ones, here 99, reads as BlobOutput; writing field 2 before
        // field 1 shows the field order does not matter.
        f(() -> { b(2, 9); i(1, 1); });
        BlobOutput blob = (BlobOutput) read(99);
        assertTrue(blob.flag && blob.blob[0] == 9);
    }

    @Test
    public void authenticationExtensionsReadAllTenKinds() {
        f(() -> {
            // Field ids 2 to 11 each carry one extension object, ten in all, each with its value
            // in its own field 1 or 2.
            o(2, () -> str(2, "app")); o(3, () -> b(1, 3)); o(4, () -> i(1, 1)); o(5, () -> i(1, 1));
            o(6, () -> writeLong(p, 1, 6));
            o(7, () -> i(1, 1)); o(8, () -> b(1, 8)); o(9, () -> str(1, "nine")); o(10, () -> i(1, 1));
            o(11, () -> writeByteArrayArray(p, 1, new byte[][] {{11}}, false));
        });
        AuthenticationExtensions e = (AuthenticationExtensions) read(26);
        assertEquals(List.of("app", "nine"), List.of(e.appId.appId, e.string.value));
        assertEquals(List.of(3, 6L, 8, 11),
                List.of((int) e.cable.data[0], e.time.value, (int) e.key.key[0], (int) e.byteArrays.value[0][0]));
        assertTrue(e.verificationMethod.value && e.credentialProperties.value && e.flag.value && e.payment.value);
    }

    @Test
    public void newArrayHoldsWhatCreateFromParcelBuildsForEachType() {
        // Covers every type from 0 to 30, giving plain types their string and all others an empty
        // object so read can build an instance.
        for (int type = 0; type <= 30; type++) {
            int plain = Arrays.binarySearch(PLAIN_TYPES, type);
            p = Parcel.obtain();
            if (plain >= 0) p.writeString(PLAIN[plain]); else f(() -> {});
            Object[] array = new TypedParcelCreator(type).newArray(2);
            assertEquals(2, array.length);
            // newArray must produce arrays whose component type is exactly the class
            // createFromParcel returns for that type.
            assertEquals(read(type).getClass(), array.getClass().getComponentType());
        }
    }
}
