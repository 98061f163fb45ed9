/*
 * Keeps one prototype instance of each block type and looks it up by short name or alias. It also
 * keeps a list of the prototypes that are not inlined. Creating the singleton calls register with
 * each model class's INSTANCE, which runs that class's static initializer first. getBlock does the
 * lookup, and register can add more blocks later.
 */
package de.lanberio.core;

import de.lanberio.model.AccountBlock;
import de.lanberio.model.AccountDetailsBlock;
import de.lanberio.model.BatteryState;
import de.lanberio.model.BlockTrafficSample;
import de.lanberio.model.CallState;
import de.lanberio.model.CellSample;
import de.lanberio.model.CellState;
import de.lanberio.model.FileBlock;
import de.lanberio.model.GpsState;
import de.lanberio.model.GsmCellState;
import de.lanberio.model.IoeState;
import de.lanberio.model.LogSample;
import de.lanberio.model.LteCellState;
import de.lanberio.model.PermissionBlock;
import de.lanberio.model.Sim2State;
import de.lanberio.model.StateBlock;
import de.lanberio.model.SensorSample;
import de.lanberio.model.SysDisabledState;
import de.lanberio.model.TrafficDetailSample;
import de.lanberio.model.TrafficSample;
import de.lanberio.model.WcdmaCellState;
import de.lanberio.model.WifiSample;
import fix.std.collect.GrowableArray;

import java.util.HashMap;
import java.util.Map;

public final class Registry implements Defaults {
	
	private static final Registry INSTANCE = new Registry();
	
	private final Map<String, DataBlock<?>> blocksByName = new HashMap<>();
	/**
	 * Holds only blocks whose isInlined is false. Of the blocks registered here, FileBlock,
	 * AccountBlock and AccountDetailsBlock stay out, while PermissionBlock and StateBlock go in.
	 */
	private final GrowableArray<DataBlock<?>> listBlocks;
	
	private Registry() {
		// Must be assigned before initBlocks runs, because register adds to this list.
		listBlocks = GrowableArray.of(DataBlock.class);
		initBlocks();
	}
	
	private void initBlocks() {
		register(FileBlock.INSTANCE);
		register(PermissionBlock.INSTANCE);
		register(AccountBlock.INSTANCE, AccountDetailsBlock.INSTANCE);
		register(SysDisabledState.INSTANCE);
		register(StateBlock.INSTANCE);
		register(Sim2State.INSTANCE);
		register(GpsState.INSTANCE);
		register(CellState.INSTANCE, GsmCellState.INSTANCE, LteCellState.INSTANCE, WcdmaCellState.INSTANCE);
		register(CellSample.INSTANCE);
		register(WifiSample.INSTANCE);
		register(TrafficSample.INSTANCE, TrafficDetailSample.INSTANCE);
		register(CallState.INSTANCE);
		register(LogSample.INSTANCE);
		register(BlockTrafficSample.INSTANCE);
		register(SensorSample.INSTANCE);
		register(BatteryState.INSTANCE);
		register(IoeState.INSTANCE);
	}
	
	// static accessor
	
	public static Registry getInstance() {
		return INSTANCE;
	}
	
	// registry API
	
	public DataBlock<?> getBlock(final String name) {
		// Keys are short names and aliases, not getName. For example, "acc" finds
		// AccountBlock.INSTANCE, but "account" returns null because AccountBlock has no alias.
		return blocksByName.get(name);
	}
	
	public void register(final DataBlock<?>... blocks) {
		// FIXME: assert not containing blocks with same name (standard and short)
		assert blocks != null;
		for (final DataBlock<?> block : blocks) {
			// Both asserts run only when assertions are enabled. Without them, a repeated short
			// name replaces the earlier entry in put.
			assert block.isDefaultInstance();
			assert !blocksByName.containsKey(block.getShortName());
			
			blocksByName.put(block.getShortName(), block);
			if (block.getAlias() != null) {
				blocksByName.put(block.getAlias(), block);
			}
			// Registers the name first and the list entry only after it, so inlined blocks can
			// still be looked up but are never listed.
			if (!block.isInlined()) {
				listBlocks.add(block);
			}
		}
	}
}
