/*
 * Block named "file" that describes the recording device and app: ids, time and timezone, OS and
 * hardware strings, SIM codes and an import flag. The reader constructor decodes older layouts,
 * chosen by reader.getVersion(), and fills absent fields with null or MIN_VALUE. write always
 * emits the newest layout, so a block read from an old layout is written in the new one. The
 * second constructor builds a block from live values, deriving timezone hours and splitting an
 * MCC/MNC string.
 */
package de.lanberio.model;

import static de.lanberio.model.FileBlock.FileKey.*;

import de.lanberio.core.BasicBlock;
import de.lanberio.core.DataBlock;
import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.norrozo.StoreException.ReadException;
import de.norrozo.StoreException.WriteException;
import fix.std.collect.ImmutableArray;
import fix.std.utils.StringUtils;

import java.util.TimeZone;

public final class FileBlock
		extends BasicBlock {
	
	// constants
	
	public static final FileBlock INSTANCE; // may be null
	
	// fields

	private final String prefix;
	private final String did;
	private final String advUuid;
	private final long time;
	/**
	 * Whole hours; Byte.MIN_VALUE when read from a layout before 13.
	 */
	private final byte timezoneOffset;
	private final String libVersion;
	private final String appName;
	private final String osVersion;
	private final String osBuild;
	private final long securityPatch;
	private final String hwDevice;
	private final String hwModel;
	private final String hwRadio;
	private final String manufacturer;
	private final String phoneNumber;
	private final String imsi;
	private final String tac;
	/**
	 * simMnc and simMcc are Short.MIN_VALUE when the value is absent or cannot be parsed.
	 */
	private final short simMnc;
	private final short simMcc;
	private final boolean imported;
	
	static {
		FileBlock instance = null;
		try {
			instance = new FileBlock(DEFAULT);
		} catch (final StoreException exc) {
			assert false;
		}
		INSTANCE = instance;
	}
	
	// provide for single/default instance
    public FileBlock(final DataReader reader)
            throws ReadException {
		super(reader);
		// The reader's format version decides which fields are present.
		final int ver = reader.getVersion();
		
		prefix = reader.readAsciiString(PREFIX);
		did = reader.readAsciiString(DID);
		// ver >= 7
		advUuid = (ver < 7) ? null : reader.readAsciiString(ADV_UUID);
		time = reader.readTimestamp(TIME);
		// ver >= 13
		timezoneOffset = (ver < 13) ? Byte.MIN_VALUE : reader.readByte(TZ_OFF);
		libVersion = reader.readAsciiString(LIB_VERSION);
		appName = reader.readString(APP_NAME);
		if (ver < 8) {
			// Layouts before 8 carry a second APP_NAME string. It is read and dropped so the
			// reader stays aligned with the fields that follow.
			reader.readAsciiString(APP_NAME);
		}
		osVersion = reader.readAsciiString(OS_VERSION);
		osBuild = reader.readAsciiString(OS_BUILD);
		securityPatch = reader.readTimestamp(SECURITY_PATCH);
		hwDevice = reader.readAsciiString(HW_DEVICE);
		hwModel = reader.readAsciiString(HW_MODEL);
		hwRadio = reader.readAsciiString(HW_RADIO);
		manufacturer = reader.readAsciiString(MANUFACTURER);
		phoneNumber = reader.readAsciiString(PHONE_NUMBER);
		imsi = reader.readAsciiString(IMSI);
		
		// Four SIM layouts: before 10 none is stored; 10 and 11 have one TAC-keyed MCC/MNC string;
		// 12 has that string followed by the real TAC; 13 and later have two shorts followed by
		// TAC.
		if (ver < 10) {
			tac = null;
			simMcc = simMnc = Short.MIN_VALUE; // undefined
		} else if (ver < 12) { // ver 10, 11
			String mccMnc = reader.readAsciiString(TAC);
			// apply 5-char limit
			if (mccMnc != null && mccMnc.length() > 5) {
				// For example, "2620199" becomes "26201", which gives MCC 262 and MNC 1.
				mccMnc = mccMnc.substring(0, 5);
			}
			simMcc = parseMcc(mccMnc);
			simMnc = parseMnc(mccMnc);
			tac = null;
		} else if (ver < 13) { // ver 12: MCC/MNC read from a TAC entry, followed by the TAC itself
			// Not truncated here, so a six-digit string such as "310260" fails the length-5 check
			// and both values become Short.MIN_VALUE.
			String mccMnc = reader.readAsciiString(TAC);
			simMcc = parseMcc(mccMnc);
			simMnc = parseMnc(mccMnc);
			tac = reader.readAsciiString(TAC);
		} else { // regular
			simMcc = reader.readShort(SIM_MCC);
			simMnc = reader.readShort(SIM_MNC);
			tac = reader.readAsciiString(TAC);
		}
		
		imported = reader.readBoolean(IS_IMPORTED);
	}

	// section model API
	
	@Override
	public DataBlock<?> read(final DataReader r)
			throws ReadException {
		return fromReader(r);
	}
	
	@Override
	public String getName() {
		return "file";
	}
	
	@Override
	public void write(final DataWriter writer)
			throws WriteException {
		writer.writeAsciiString(PREFIX, prefix);
		writer.writeAsciiString(DID, did);
		// Every field is written in the layout-13 order whatever layout it came from; old null or
		// MIN_VALUE fields are written as they are.
		writer.writeAsciiString(ADV_UUID, advUuid);
		writer.writeTimestamp(TIME, time);
		writer.writeByte(TZ_OFF, timezoneOffset);
		writer.writeAsciiString(LIB_VERSION, libVersion);
		writer.writeString(APP_NAME, appName);
		writer.writeAsciiString(OS_VERSION, osVersion);
		writer.writeAsciiString(OS_BUILD, osBuild);
		writer.writeTimestamp(SECURITY_PATCH, securityPatch);
		writer.writeAsciiString(HW_DEVICE, hwDevice);
		writer.writeAsciiString(HW_MODEL, hwModel);
		writer.writeAsciiString(HW_RADIO, hwRadio);
		writer.writeAsciiString(MANUFACTURER, manufacturer);
		writer.writeAsciiString(PHONE_NUMBER, phoneNumber);
		writer.writeAsciiString(IMSI, imsi);
		writer.writeShort(SIM_MCC, simMcc);
		writer.writeShort(SIM_MNC, simMnc);
		writer.writeAsciiString(TAC, tac);
		writer.writeBoolean(IS_IMPORTED, imported);
	}
	
	public FileBlock fromReader(final DataReader r)
            throws ReadException {
        return new FileBlock(r);
    }

	@Override
	public boolean isInlined() {
		return true;
	}
	
	// constructor
	
	public FileBlock(final String prefix, final String did,
			final String advUuid, final long time,
			final String libVersion, final String appName,
			final String osVersion, final String osBuild, final long securityPatch,
			final String hwDevice, final String hwModel, final String hwRadio,
			final String manufacturer, final String phoneNumber, 
			final String imsi, final String mccMnc,
			final String tac) {
		
		// A null reader is not DEFAULT, so isDefaultInstance is false for blocks built here.
		super(null);
		
		// Checked only when assertions are enabled.
		assert !StringUtils.isBlank(prefix);
		assert did != null && did.length() == 32;
		
		this.prefix = prefix;
		this.did = did;
		this.advUuid = advUuid;
		this.time = time;
		// Uses the offset at that instant, so daylight saving time counts, and rounds it to hours.
		// UTC+5:30 gives 19800000 ms, which is 5.5 and rounds to 6; UTC-3 gives -3.
		this.timezoneOffset = (byte) Math.round(
				TimeZone.getDefault().getOffset(time) / 3600000d); // offset hours
		this.libVersion = libVersion;
		this.appName = appName;
		this.osVersion = osVersion;
		this.osBuild = osBuild;
		this.securityPatch = securityPatch;
		this.hwDevice = hwDevice;
		this.hwModel = hwModel;
		// An empty radio string is stored as null.
		this.hwRadio = StringUtils.isNullOrEmpty(hwRadio) ? null : hwRadio;
		this.manufacturer = manufacturer;
		this.phoneNumber = phoneNumber;
		this.imsi = imsi;
		this.simMcc = parseMcc(mccMnc);
		this.simMnc = parseMnc(mccMnc);
		this.tac = tac;
		this.imported = false;
	}
	
	// impl

	private short parseMcc(final String mccMnc) {
		// Only a string of exactly 5 characters is split, into a 3-digit MCC and a 2-digit MNC.
		// Text such as "26x01" makes parseShort throw, and the result is Short.MIN_VALUE.
		if (mccMnc != null && mccMnc.length() == 5) {
			try {
				return Short.parseShort(mccMnc.substring(0, 3));
			} catch (final Throwable exc) {
				return Short.MIN_VALUE;
			}
		}
		return Short.MIN_VALUE;
	}
	
	private short parseMnc(final String mccMnc) {
		if (mccMnc != null && mccMnc.length() == 5) {
			try {
				// The leading zero is lost: "01" parses to 1.
				return Short.parseShort(mccMnc.substring(3));
			} catch (final Throwable exc) {
				return Short.MIN_VALUE;
			}
		}
		return Short.MIN_VALUE;
	}
	
	// sub types
	
	public enum FileKey implements Coded {
		
		/**
		 * The no-argument form gives code 0 and not sensitive; the one-argument form gives not
		 * sensitive.
		 */
		PREFIX(5),
		DID(32),
		ADV_UUID(40, true),
		TIME,
		TZ_OFF(0, true),
		LIB_VERSION(10),
		APP_NAME(30),
		OS_VERSION(40, true),
		OS_BUILD(10, true),
		SECURITY_PATCH(0, true),
		HW_DEVICE(20, true),
		HW_MODEL(20, true),
		HW_RADIO(50, true),
		MANUFACTURER(20, true),
		PHONE_NUMBER(32, true),
		IMSI(32, true),
		SIM_MCC(0, true),
		SIM_MNC(0, true),
		TAC(8, true),
		IS_IMPORTED;
		
		static final ImmutableArray<FileKey> VALUES = ImmutableArray.of(values());
		
		// impl
		
		final int code;
		final boolean sensitive;
		
		private FileKey() {
			code = 0;
			sensitive = false;
		}
		private FileKey(final int code) {
			this.code = code;
			this.sensitive = false;
		}
		private FileKey(final int code, final boolean sensitive) {
			this.code = code;
			this.sensitive = sensitive;
		}
		
		@Override
		public int getCode() {
			return code;
		}
	}
}
