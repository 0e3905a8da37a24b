/*
 * Client-side copy of a city's state as sent by the server: map size, scalars, resource stock and
 * caps, production and consumption rates, buildings and the task chain. load rebuilds all of this
 * from one GameStateMessage. Along the way it feeds the shared ProductionQueue and the static
 * KeyBuildings ids, so it must run before code that reads those. Buildings live in three
 * containers kept in step by addBuilding and removeById: the ordered list, an id index of
 * top-level entries, and busyBuildings, the subset that has children. Child entries are reachable
 * only through their parent, which is why the find and remove methods fall back to searching
 * busyBuildings.
 */
package com.evnomex.game;

import com.evnomex.data.AppRegistry;
import com.evnomex.protocol.BuildingMessage;
import com.evnomex.protocol.BuildingType;
import com.evnomex.protocol.GameStateMessage;
import com.evnomex.protocol.MapSize;
import com.evnomex.protocol.ResourceInfo;
import com.evnomex.protocol.ResourceRateMessage;
import com.evnomex.protocol.ResourceType;
import com.evnomex.protocol.RewardItem;
import com.evnomex.protocol.RewardList;

import engine.math.Vec2;
import engine.util.LongHashMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class GameState implements Serializable{

	/**
	 * Width and height of the city map, taken from the message's MapSize.
	 */
	public Vec2 	cityMap 		= new Vec2();
	/**
	 * Restarted from the server time on each load.
	 */
	public AtomicLong sequence	= new AtomicLong();
	
	public int 	kingdomLevel 	= 0;
	public int 	gameLevel 		= 0;
	public long 	gameTime 		= 0;
	public long 	serverTime 		= 0;
	public int	stage			= 0;
	/**
	 * A single space until the first load replaces it.
	 */
	public String 	playerName		= " ";

	public ResourceStock storage 	= new ResourceStock();
	public ResourceStock storageCap = new ResourceStock();
	/**
	 * Copied from the building-table row at the mansion's position. It keeps its last value if a
	 * load has no mansion.
	 */
	public float		foodRatio	= 0.0f;
	
	/**
	 * Rates hold the message rate multiplied by 1000, so a rate of 0.25 is stored as 250.0f.
	 */
	public ResourceRate 	production 		= new ResourceRate();
	public ResourceRate 	consumption		= new ResourceRate();
	
	/**
	 * Top-level BuildingEntry objects in message order. These are raw lists, so every read casts
	 * to BuildingEntry.
	 */
	public ArrayList	buildings		= new ArrayList();
	/**
	 * Maps each id to its top-level entry; children are not indexed here.
	 */
	public LongHashMap	buildingIndex	= new LongHashMap();
	/**
	 * Top-level entries that already had children when they were added; these are searched for
	 * child ids.
	 */
	public ArrayList	busyBuildings	= new ArrayList();

	public TaskChain	taskChain 		= new TaskChain();
	
	public int research = 0;
	/**
	 * Holds seconds after a load: load first copies the millisecond value, then divides it by 1000
	 * at the end.
	 */
	public long remainingTime = 0;
	public boolean paused	= false;
	
	/**
	 * Returns null for any index outside 0 to size minus 1 instead of throwing.
	 */
	public BuildingEntry getBuildingAt(int idx) {
		if (idx < buildings.size() && idx >= 0) {
			return (BuildingEntry)buildings.get(idx);
		}
		else {
			return null;
		}
	}

	/**
	 * Looks the id up among top-level entries first. If it is absent, asks each busy building in
	 * turn to remove a matching child and returns the first hit. A removed top-level entry also
	 * leaves busyBuildings when it has children. Returns null when the id is found nowhere.
	 */
	public BuildingEntry removeById(long id) {
		BuildingEntry entry = (BuildingEntry)buildingIndex.get(id);
		if (entry == null) {
			for (int i = 0; i < busyBuildings.size(); i++) {
				BuildingEntry innerEntry = (BuildingEntry)busyBuildings.get(i);
				entry = innerEntry.removeChild(id);
				if (entry != null) {
					return entry;
				}
			}
		}
		else {
			buildings.remove(entry);
			buildingIndex.remove(id);
			if (entry.children.size() > 0) {
				busyBuildings.remove(entry);
			}
		}
		return entry;
	}
	
	/**
	 * An entry counts as busy only if it already has children when added. Children attached
	 * afterwards do not put it in busyBuildings, so attach them first, as load does.
	 */
	public void addBuilding(BuildingEntry building) {
		buildings.add(building);
		buildingIndex.put(building.id, building);
		
		if (building.children.size() > 0) {
			busyBuildings.add(building);
		}
	}

	/**
	 * A null message leaves all state unchanged. Otherwise the building containers and
	 * KeyBuildings are cleared first. Resource fields the message omits keep their old values,
	 * because the loops only overwrite the types that are listed.
	 */
	public void load(GameStateMessage sth) {
		if (sth != null) {
			buildings.clear();
			buildingIndex.clear();
			busyBuildings.clear();
			
			KeyBuildings.reset();
			
			MapSize size = sth.getMapSize();
			this.cityMap.set(size.getWidth(), size.getHeight());
			
			//scalars
			this.gameLevel			= sth.getGameLevel();
			this.gameTime			= sth.getGameTime();
			this.kingdomLevel 		= sth.getKingdomLevel().getNumber();
			this.serverTime 		= sth.getServerTime();
			this.playerName			= sth.getPlayerName();
			this.stage				= sth.getStage().getNumber();
			this.sequence.set(sth.getServerTime());
			
			//research state
			this.research = sth.getResearch().getNumber();
			this.remainingTime = sth.getRemainingTime();
			
			//resources
			int rsize = sth.getStorageCount();
			// Each listed resource overwrites one field; types without a branch are ignored.
			for (int idx = 0; idx < rsize; ++idx) {
				ResourceInfo resource = sth.getStorage(idx);
				if (ResourceType.COPPER == resource.getType()) {
					this.storage.copper = resource.getAmount();
				}
				else if (ResourceType.FOOD == resource.getType()) {
					this.storage.food = resource.getAmount();
				}
				else if (ResourceType.GOLD == resource.getType()) {
					this.storage.gold = resource.getAmount();
				}
				else if (ResourceType.IRON == resource.getType()) {
					this.storage.iron = resource.getAmount(); 
				}
				else if (ResourceType.POPULATION == resource.getType()) {
					this.storage.population = resource.getAmount(); 
				}
				else if (ResourceType.STONE == resource.getType()) {
					this.storage.stone = resource.getAmount(); 
				}
				else if (ResourceType.WOOD == resource.getType()) {
					this.storage.wood = resource.getAmount(); 
				}
			}
			
			rsize = sth.getStorageCapCount();
			for (int idx = 0; idx < rsize; ++idx) {
				ResourceInfo resource = sth.getStorageCap(idx);
				if (ResourceType.COPPER == resource.getType()) {
					this.storageCap.copper = resource.getAmount();
				}
				else if (ResourceType.FOOD == resource.getType()) {
					this.storageCap.food = resource.getAmount();
				}
				else if (ResourceType.GOLD == resource.getType()) {
					this.storageCap.gold = resource.getAmount();
				}
				else if (ResourceType.IRON == resource.getType()) {
					this.storageCap.iron = resource.getAmount(); 
				}
				else if (ResourceType.POPULATION == resource.getType()) {
					this.storageCap.population = resource.getAmount(); 
				}
				else if (ResourceType.STONE == resource.getType()) {
					this.storageCap.stone = resource.getAmount(); 
				}
				else if (ResourceType.WOOD == resource.getType()) {
					this.storageCap.wood = resource.getAmount(); 
				}
			}
			
			// beginSync and endSync bracket every addEntry call made during this load.
			ProductionQueue queue = GameContext.getInstance().getProductionQueue();
			queue.beginSync();
			rsize = sth.getProductionCount();
			// Gold has no branch here. Copper and population set only a rate, while food, iron,
			// stone and wood also queue an entry with kinds 4, 5, 3 and 2.
			for (int idx = 0; idx < rsize; ++idx) {
				ResourceRateMessage rate = sth.getProduction(idx);
				if (ResourceType.COPPER == rate.getType()) {
					this.production.copper = (float)(1000.0*rate.getRate());
				}
				else if (ResourceType.FOOD == rate.getType()) {
					this.production.food = (float)(1000.0*rate.getRate());
					QueueEntry entry = new QueueEntry();
					entry.kind = 4;
					// A positive duration makes the entry carry the amount, a start time in
					// milliseconds and the duration; otherwise every field is zero.
					if (rate.getDuration() > 0) {
						entry.amount = rate.getAmount();
						// nanoTime divided by 1000000 gives milliseconds on a monotonic clock,
						// unrelated to wall time or serverTime.
						entry.startMillis = System.nanoTime()/1000000;
						entry.duration = rate.getDuration();
						entry.mode = 183;
					}
					else {
						entry.amount = 0;
						entry.startMillis = 0;
						entry.duration = 0;
						entry.mode = 0;
					}
					queue.addEntry(entry);
				}
				else if (ResourceType.IRON == rate.getType()) {
					this.production.iron = (float)(1000.0*rate.getRate());
					QueueEntry entry = new QueueEntry();
					entry.kind = 5;
					if (rate.getDuration() > 0) {
						entry.amount = rate.getAmount();
						entry.startMillis = System.nanoTime()/1000000;
						entry.duration = rate.getDuration();
						entry.mode = 183;
					}
					else {
						entry.amount = 0;
						entry.startMillis = 0;
						entry.duration = 0;
						entry.mode = 0;
					}
					queue.addEntry(entry);
				}
				else if (ResourceType.POPULATION == rate.getType()) {
					this.production.population = (float)(1000.0*rate.getRate());
				}
				else if (ResourceType.STONE == rate.getType()) {
					this.production.stone = (float)(1000.0*rate.getRate());
					QueueEntry entry = new QueueEntry();
					entry.kind = 3;
					if (rate.getDuration() > 0) {
						entry.amount = rate.getAmount();
						entry.startMillis = System.nanoTime()/1000000;
						entry.duration = rate.getDuration();
						entry.mode = 183;
					}
					else {
						entry.amount = 0;
						entry.startMillis = 0;
						entry.duration = 0;
						entry.mode = 0;
					}
					queue.addEntry(entry);
				}
				else if (ResourceType.WOOD == rate.getType()) {
					this.production.wood = (float)(1000.0*rate.getRate());
					
					QueueEntry entry = new QueueEntry();
					entry.kind = 2;
					if (rate.getDuration() > 0) {
						entry.amount = rate.getAmount();
						entry.startMillis = System.nanoTime()/1000000;
						entry.duration = rate.getDuration();
						entry.mode = 183;
					}
					else {
						entry.amount = 0;
						entry.startMillis = 0;
						entry.duration = 0;
						entry.mode = 0;
					}
					queue.addEntry(entry);
				}
			}
			
			rsize = sth.getConsumptionCount();
			for (int idx = 0; idx < rsize; ++idx) {
				ResourceRateMessage rate = sth.getConsumption(idx);
				if (ResourceType.COPPER == rate.getType()) {
					this.consumption.copper = (float)(1000.0*rate.getRate());
				}
				else if (ResourceType.FOOD == rate.getType()) {
					this.consumption.food = (float)(1000.0*rate.getRate());
				}
				else if (ResourceType.IRON == rate.getType()) {
					this.consumption.iron = (float)(1000.0*rate.getRate());
				}
				else if (ResourceType.POPULATION == rate.getType()) {
					this.consumption.population = (float)(1000.0*rate.getRate());
				}
				else if (ResourceType.STONE == rate.getType()) {
					this.consumption.stone = (float)(1000.0*rate.getRate());
				}
				else if (ResourceType.WOOD == rate.getType()) {
					this.consumption.wood = (float)(1000.0*rate.getRate());
				}
			}
						
			//buildings
			int bsize = sth.getBuildingCount();
			// Only buildings whose cell has city id 0 become top-level entries. A building listed
			// as a child is built as a child entry, found by id among all buildings in the
			// message.
			for (int idx = 0; idx < bsize; ++idx) {
				BuildingMessage building = sth.getBuilding(idx);
				if (building.getCell().getCityId() == 0) {
					BuildingEntry entry = new BuildingEntry();
					entry.id = building.getId();
					entry.type = building.getType().getNumber();
					entry.cellIndex = building.getCell().getIndex();
					entry.state = building.getState().getNumber();
					entry.position = building.getPosition();
					
					// Barracks also carry their own reward list into the entry's taskChain. That
					// chain is reset only when the list has items.
					if (BuildingType.BARRACK_VALUE == entry.type) {
						KeyBuildings.barracksId = entry.id;
						RewardList rewards = building.getRewards();
						if (rewards != null) {
							if (rewards.getItemCount() > 0) {
								entry.taskChain.reset();
								entry.taskChain.taskId = rewards.getTaskId();
								entry.taskChain.status = 242;
								for (int ritr = 0; ritr < rewards.getItemCount(); ritr++) {
									RewardItem item = rewards.getItem(ritr);
									TaskReward reward = new TaskReward();
									reward.type = item.getType().getNumber();
									reward.count = item.getCount();
									entry.taskChain.addReward(reward);
								}
							}
						}
					}
					if (entry.type == BuildingType.MANSION_VALUE) {
						KeyBuildings.mansionId = entry.id;
						// Indexes the building table by the mansion's position, not by its type.
						this.foodRatio = AppRegistry.getInstance().getBuildingTable(false).get(entry.position).foodRatio;
					}
					
					if (BuildingType.COLLEGE_VALUE == entry.type) {
						KeyBuildings.collegeId = entry.id;
					}
					if (BuildingType.COTTAGE_VALUE == entry.type) {
						KeyBuildings.specialBuildingId = entry.id;
					}
					if (BuildingType.PITFALL_VALUE == entry.type) {
						// Traps and arrow towers can be several, so their ids are collected in
						// lists; the other key buildings keep only the last id seen.
						KeyBuildings.trapIds.add(entry.id);
					}
					if (BuildingType.TOWER_VALUE == entry.type) {
						KeyBuildings.arrowTowerIds.add(entry.id);
					}
					if (BuildingType.DEPOT_VALUE == entry.type) {
						KeyBuildings.depotId = entry.id;
					}

					// For each child id, scans every building in the message. The first id match
					// becomes a child with this entry as parent, and an id with no match is
					// skipped. The cost grows with children times buildings.
					for (int jdx = 0; jdx < building.getChildIdCount(); ++jdx) {
						long childId = building.getChildId(jdx);
						for (int zdx = 0; zdx < bsize; ++zdx) {
							BuildingMessage candidate = sth.getBuilding(zdx);
							if (candidate.getId() == childId) {
								//child building
								BuildingEntry childEntry = new BuildingEntry();
								childEntry.parent = entry;
								childEntry.id = candidate.getId();
								childEntry.type = candidate.getType().getNumber();
								childEntry.cellIndex = candidate.getCell().getIndex();
								childEntry.state = candidate.getState().getNumber();
								childEntry.position = candidate.getPosition();
								entry.addChild(childEntry);
								break;
							}
						}
					}
					
					// Added after its children, so that addBuilding puts it in busyBuildings.
					addBuilding(entry);
				}
			}
			
			//tasks
			RewardList rewards = sth.getTasks();
			// Reset even when the message has no tasks, so an empty list clears the previous
			// chain.
			this.taskChain.reset();
			if (rewards != null) {
				if (rewards.getItemCount() > 0) {
					this.taskChain.taskId = rewards.getTaskId();
					this.taskChain.status = 242;
					for (int jdx = 0; jdx < rewards.getItemCount(); ++jdx) {
						RewardItem item = rewards.getItem(jdx);
						TaskReward reward = new TaskReward();
						reward.type = item.getType().getNumber();
						reward.count = item.getCount();
						this.taskChain.addReward(reward);
					}
				}
			}

			queue.endSync();
			// The timer works in seconds: startSeconds comes from nanoTime divided by 1e9, and the
			// remaining time is milliseconds divided by 1000, so 90500 gives 90 with the remainder
			// dropped.
			if (sth.getRemainingTime() > 0) {
				ServerTimer entry = new ServerTimer();
				entry.serverTime = sth.getServerTime();
				entry.startSeconds = System.nanoTime()/1000000000;
				entry.remainingSeconds = sth.getRemainingTime()/1000;
				entry.mode = 212;
				GameContext.getInstance().getProductionQueue().addServerTimer(entry);
				this.remainingTime = sth.getRemainingTime()/1000;
			}
			else {
				this.remainingTime = 0;
			}
			
			this.paused		= sth.getPaused();
		}
	}
	
	/**
	 * Same lookup order as removeById, without removing anything: top-level index first, then each
	 * busy building's children. Returns null if the id is not found.
	 */
	public BuildingEntry findById(long id) {
        BuildingEntry result = (BuildingEntry)this.buildingIndex.get(id);
        if (null == result) {
            int length = this.busyBuildings.size();
            for (int i = 0; i < length; ++i) {
                result = ((BuildingEntry)this.busyBuildings.get(i)).findChild(id);
                if (null != result) {
                    break;
                }
            }
        }
        return result;
    }
}
