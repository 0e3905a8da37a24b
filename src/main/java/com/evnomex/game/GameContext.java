/*
 * Holds one shared instance of the client's state objects and data tables, reached through
 * getInstance. Almost every accessor creates its object on the first call and returns that same
 * object afterwards, so getters never hand back null, although public fields read directly still
 * can be null. The table getters also load their file on first use, building the path from the
 * account id. That means getAccountInfo must already have been called: it is the only place
 * accountInfo is assigned, and without it the path lookup throws NullPointerException. syncState
 * reads the current GameState to build a sync request for the server.
 */
package com.evnomex.game;

import android.graphics.Typeface;

import com.evnomex.data.DataCenter;
import com.evnomex.data.ListTable;
import com.evnomex.data.MapTable;
import com.evnomex.data.RecordTable;
import com.evnomex.data.SlotTable;
import com.evnomex.net.RequestSender;
import com.evnomex.protocol.Command;
import com.evnomex.protocol.CommonHeader;
import com.evnomex.protocol.SyncRequest;
import com.evnomex.store.LocalStore;

import engine.math.Vec2;

public class GameContext {
	/**
	 * Created by the first getInstance call; the private constructor keeps other code from making
	 * a second one.
	 */
	private static GameContext instance = null;

	private ProductionQueue productionQueue;
	private GameState gameState;
	
	/**
	 * Both vectors start at zero. addCameraOffset and addCameraScale replace both components with
	 * their arguments.
	 */
	private Vec2 cameraOffset = new Vec2(0.0f, 0.0f);
	private Vec2 cameraScale  = new Vec2(0.0f, 0.0f);
	
	/**
	 * Public and set only through setTypeface; it stays null until then, since getTypeface creates
	 * nothing.
	 */
	public Typeface typeface;
	
	/**
	 * Each of these public fields is assigned lazily by its getter, so reading the field before
	 * its getter has run gives null.
	 */
	public ArmyRoster armyRoster;
	public MailCenter mailCenter;
	public JobQueue jobQueue;
	private NoticeBoard noticeBoard;
	private FriendList friendList;
	private AccountInfo accountInfo;
	public ShopCatalog shopCatalog;
	public RankBoard rankBoard;
	private ChatHistory chatHistory;
	public EventCalendar eventCalendar;
	public TechTree techTree;
	public AllianceState allianceState;
	
	public HeroRoster heroRoster;
	
	public MarketBoard marketBoard;
	public BattleReports battleReports;
	public MapCache mapCache;
	public ItemBag itemBag;
	public GiftBox giftBox;
	public QuestBook questBook;
	public ArenaState arenaState;
	private LocalStore localStore;
	private DataCenter dataCenter;
	private PlayerInfo playerInfo;

	
	/**
	 * Per-account tables, each read from disk once by its getter. Later calls return the already
	 * loaded table even if accountInfo.id has changed since.
	 */
	public RecordTable primaryRecords;
	public RecordTable secondaryRecords;
	public RecordTable tertiaryRecords;
	public ListTable listTable;
	public MapTable mapTable;
	private SlotTable firstSlotTable;
	private SlotTable secondSlotTable;
	private SlotTable thirdSlotTable;
	private SlotTable fourthSlotTable;


	private GameContext() {
	}
	
	static public GameContext getInstance() {
		if (null == instance) {
			instance = new GameContext();
		}
		return instance;
	}
	
	public ItemBag getItemBag() {
		if (null == itemBag) {
			itemBag = new ItemBag();
		}
		return itemBag;
	}
	
	public ArenaState getArenaState() {
		if (null == arenaState) {
			arenaState = new ArenaState();
		}
		return arenaState;
	}
	
	public MapCache getMapCache() {
		if (null == mapCache) {
			mapCache = new MapCache();
		}
		return mapCache;
	}

	public QuestBook getQuestBook() {
		if (null == questBook) {
			questBook = new QuestBook();
		}
		return questBook;
	}

	public MarketBoard getMarketBoard() {
		if (null == marketBoard) {
			marketBoard = new MarketBoard();
		}
		return marketBoard;
	}
	
	public BattleReports getBattleReports() {
		if (null == battleReports) {
			battleReports = new BattleReports();
		}
		return battleReports;
	}
	
	public GiftBox getGiftBox() {
		if (null == giftBox) {
			giftBox = new GiftBox();
		}
		return giftBox;
	}
	
	public ArmyRoster getArmyRoster() {
		if (null == armyRoster) {
			armyRoster = new ArmyRoster();
		}
		return armyRoster;
	}
	
	public AllianceState getAllianceState() {
		if (null == allianceState) {
			allianceState = new AllianceState();
		}
		return allianceState;
	}
	
	public EventCalendar getEventCalendar() {
		if (null == eventCalendar) {
			eventCalendar = new EventCalendar();
		}
		return eventCalendar;
	}
	
	/**
	 * Builds a SYNC_STH request carrying the last known server time and asking for buildings,
	 * rates, capacity, resources and tasks, then hands it to RequestSender under TAG_SYNC. This
	 * method only sends and changes no local state.
	 */
	public void syncState() {
		// Goes through getGameState rather than the field, so a sync before any load sends
		// serverTime 0 from a freshly created GameState.
		GameState state = getGameState();
		SyncRequest.Builder request = SyncRequest.newBuilder();
		CommonHeader.Builder common = CommonHeader.newBuilder();
		common.setCommand(Command.SYNC_STH);
		request.setServerTime(state.serverTime);
		request.setCommon(common);
		request.setWithBuildings(true);
		request.setWithRates(true);
		request.setWithCapacity(true);
		request.setWithResources(true);
		request.setWithTasks(true);
		RequestSender.send(request.build(), RequestSender.TAG_SYNC);
	}
	
	/**
	 * Sets the stored offset to (x, y), replacing its previous value.
	 */
	public void addCameraOffset(int x, int y) {
		cameraOffset.set(x, y);
	}
	
	public void setTypeface(Typeface face) {
		this.typeface = face;
	}
	
	public Typeface getTypeface() {
		return typeface;
	}
	
	public void addCameraScale(int x, int y) {
		cameraScale.set(x, y);
	}
	
	
	/**
	 * Returns the live vector, not a copy, so a caller that changes it changes the context's
	 * offset.
	 */
	public Vec2 getCameraOffset() {
		return cameraOffset;
	}
	
	public Vec2 getCameraScale() {
		return cameraScale;
	}
	
	/**
	 * Slot tables 0 to 3 share one path builder with index 0, 1, 2 or 3. The first call reads
	 * accountInfo.id, so getAccountInfo must have run before this or it throws
	 * NullPointerException.
	 */
	public SlotTable getFirstSlotTable() {
		if (null == firstSlotTable) {
			firstSlotTable = new SlotTable();
			String file = TablePaths.slotTablePath(accountInfo.id, 0);
			firstSlotTable.load(file);
		}
		return firstSlotTable; 
	}
	
	public SlotTable getSecondSlotTable() {
		if (null == secondSlotTable) {
			secondSlotTable = new SlotTable();
			String file = TablePaths.slotTablePath(accountInfo.id, 1);
			secondSlotTable.load(file);
		}
		return secondSlotTable; 
	}
	
	public SlotTable getThirdSlotTable() {
		if (null == thirdSlotTable) {
			thirdSlotTable = new SlotTable();
			String file = TablePaths.slotTablePath(accountInfo.id, 2);
			thirdSlotTable.load(file);
		}
		return thirdSlotTable; 
	}
	
	public SlotTable getFourthSlotTable() {
		if (null == fourthSlotTable) {
			fourthSlotTable = new SlotTable();
			String file = TablePaths.slotTablePath(accountInfo.id, 3);
			fourthSlotTable.load(file);
		}
		return fourthSlotTable; 
	}
	
	/**
	 * The load happens only when the field is null. A load that leaves the table empty is
	 * therefore never retried, because the field is already non-null.
	 */
	public RecordTable getPrimaryRecords() {
		if (null == primaryRecords) {
			primaryRecords = new RecordTable();
			String file = TablePaths.primaryRecordsPath(accountInfo.id);
			primaryRecords.load(file);
		}
		return primaryRecords;
	}
	
	public RecordTable getSecondaryRecords() {
		if (null == secondaryRecords) {
			secondaryRecords = new RecordTable();
			String file = TablePaths.secondaryRecordsPath(accountInfo.id);
			secondaryRecords.load(file);
		}
		return secondaryRecords;
	}
	
	public RecordTable getTertiaryRecords() {
		if (null == tertiaryRecords) {
			tertiaryRecords = new RecordTable();
			String file = TablePaths.tertiaryRecordsPath(accountInfo.id);
			tertiaryRecords.load(file);
		}
		return tertiaryRecords;
	}
	
	public ListTable getListTable() {
		if (null == listTable) {
			listTable = new ListTable();
			String file = TablePaths.listTablePath(accountInfo.id);
			listTable.load(file);
		}
		return listTable;
	}
	
	public MapTable getMapTable() {
		if (null == mapTable) {
			mapTable = new MapTable();
			String file = TablePaths.mapTablePath(accountInfo.id);
			mapTable.load(file);
		}
		return mapTable;
	}
	
	/**
	 * Unlike the tables, LocalStore is created without loading anything and needs no account id.
	 */
	public LocalStore getLocalStore() {
		if (null == localStore) {
			localStore = new LocalStore();
		}
		return localStore;
	}

	/**
	 * This is the same queue that GameState.load fills between beginSync and endSync.
	 */
	public ProductionQueue getProductionQueue() {
		if (null == this.productionQueue) {
			this.productionQueue = new ProductionQueue();
		}
		return this.productionQueue;
	}
	
	public GameState getGameState() {
		if (null == this.gameState) {
			this.gameState = new GameState();
		}
		return this.gameState;
	}
	
	public ChatHistory getChatHistory() {
		if (null == this.chatHistory) {
			this.chatHistory = new ChatHistory();
		}
		return this.chatHistory;
	}
	
	/**
	 * The only writer of accountInfo; every table getter depends on this having been called first.
	 */
	public AccountInfo getAccountInfo() {
		if (null == this.accountInfo) {
			this.accountInfo = new AccountInfo();
		}
		return this.accountInfo;
	}
	
	public DataCenter getDataCenter() {
		if (null == this.dataCenter) {
			this.dataCenter = new DataCenter();
		}
		return this.dataCenter;
	}
	
	public PlayerInfo getPlayerInfo() {
		if (null == this.playerInfo) {
			this.playerInfo = new PlayerInfo();
		}
		return this.playerInfo;
	}
	
	public FriendList getFriendList() {
		if (null == this.friendList) {
			this.friendList = new FriendList();
		}
		return this.friendList;
	}
	
	public NoticeBoard getNoticeBoard() {
		if (null == this.noticeBoard) {
			this.noticeBoard = new NoticeBoard();
		}
		return this.noticeBoard;
	}
	
	public MailCenter getMailCenter() {
		if (null == this.mailCenter) {
			this.mailCenter = new MailCenter();
		}
		return this.mailCenter;
	}
	
	public RankBoard getRankBoard() {
		if (null == this.rankBoard) {
			this.rankBoard = new RankBoard();
		}
		return this.rankBoard;
	}
	
	public ShopCatalog getShopCatalog() {
		if (null == this.shopCatalog) {
			this.shopCatalog = new ShopCatalog();
		}
		return this.shopCatalog;
	}
	
	public JobQueue getJobQueue() {
		if (null == this.jobQueue) {
			this.jobQueue = new JobQueue();
		}
		return this.jobQueue;
	}
	
	public HeroRoster getHeroRoster() {
		if (null == this.heroRoster) {
			this.heroRoster = new HeroRoster();
		}
		return this.heroRoster;
	}
	
	public TechTree getTechTree() {
		if (null == techTree) {
			techTree = new TechTree(); 
		}
		return techTree;
	}
}
