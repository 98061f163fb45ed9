/*
 * Wraps a single Environment value (indoor, outdoor, train, bus, car or other) in a block that is
 * read from a DataReader under the one IoeField key ENV and written back under the same key.
 * INSTANCE is built once from the shared DEFAULT reader.
 */
package de.lanberio.model;

import de.lanberio.core.DataBlock;
import de.lanberio.core.Defaults;
import de.lanberio.core.Networks;
import de.norrozo.DataReader;
import de.norrozo.DataWriter;
import de.norrozo.StoreException;
import de.norrozo.StoreException.ReadException;
import de.norrozo.StoreException.WriteException;
import de.lanberio.model.StateBlock.ValueSection;
import fix.std.collect.ImmutableArray;

public final class IoeState extends ValueSection implements Networks {
    public static final IoeState INSTANCE;

    private final Environment environment;

    public IoeState(Environment environment) {
        super(null, false, false);
        this.environment = environment;
    }

    public IoeState(DataReader reader) throws ReadException {
        super(reader, false, false);
        // The only field read; a ReadException here aborts construction.
        this.environment = reader.readEnum(IoeField.ENV, Environment.class);
    }

    @Override
    public DataBlock read(DataReader reader) throws ReadException {
        // Returns a new IoeState read from the reader, not a copy of this one.
        return createFrom(reader);
    }

    @Override
    public String getName() {
        return "ioe";
    }

    @Override
    public void write(DataWriter writer) throws WriteException {
        writer.writeEnum(IoeField.ENV, environment);
    }

    public IoeState createFrom(DataReader reader) throws ReadException {
        return new IoeState(reader);
    }

    public enum Environment {
        INDOOR, OUTDOOR, TRAIN, BUS, CAR, OTHER
    }

    public enum IoeField implements Defaults.Coded {
        ENV;

        /**
         * Contains just ENV, whose getCode is 0.
         */
        static final ImmutableArray<IoeField> LOOKUP = ImmutableArray.of(values());

        @Override
        public int getCode() {
            return 0;
        }
    }

    static {
        // INSTANCE stays null if that read throws while assertions are disabled.
        IoeState state = null;
        try {
            state = new IoeState(DEFAULT);
        } catch (StoreException e) {
            assert false;
        }
        INSTANCE = state;
    }
}
