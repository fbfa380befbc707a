/*
 * A singleton JPanel with a CardLayout that holds the application's shared services: the main
 * application, window container, project list, user info, copy buffer, image tool and status bar.
 * createInstance must run before getInstance returns anything, and init must run before methods
 * that read the window container or project list. Command, accelerator and library calls are
 * passed on to the CommandManager and AlveliaRuntime singletons. The active canvas is found
 * through the window container's active client, and key events from every registered component are
 * forwarded to it. Dialog helpers wrap components in AlveliaDialog and disable this panel while a
 * modal dialog is shown.
 */
package alvelia.ui;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JPanel;

import jp.kitec.lib.gui.event.AccelKey;
import jp.kitec.lib.io.FileSystem;
import jp.kitec.lib.kwt.CursorManager;
import jp.kitec.lib.kwt.KCursor;
import jp.kitec.lib.kwt.util.ImageTool;
import jp.kitec.richui.TipsMessage;

import alvelia.AlveliaLookAndFeel;
import alvelia.UserInfo;
import alvelia.doc.CopyBuffer;
import alvelia.doc.Document;
import alvelia.doc.Project;
import alvelia.lib.ObjectLibrary;
import alvelia.ui.command.Command;
import alvelia.ui.gui.AlveliaDialog;
import alvelia.ui.gui.AlveliaDialogInnerComponent;
import alvelia.ui.gui.WindowContainer;
import alvelia.ui.gui.WindowSystemClient;

/**
 * 
 * <p>アプリケーションの動作中、あらゆる場所で参照可能な情報や用具を提供するクラスです。</p>
 * <p><strong>Singleton</strong> パターンを利用しています。</p>
 * 
 */
public class MainComponent extends JPanel implements KeyListener
{
	private static final long serialVersionUID = 1L;

	/** MainComponentの唯一のインスタンスです。*/
	private static MainComponent mMc = null;
	
	/** メインアプリケーションです。*/
	private MainApplication     mMainApp;
	
	/** メッセージを表示することのできる領域です。*/
	private TipsMessage         mStatusBar;
	
	/** 表示している各フレームの管理者です。*/
	private WindowContainer     mWindowContainer;
	
	/** GUIを構築する図面です。*/
	private GuiCreator          mGuiCreator;
	
	/** 現在開いているプロジェクト（文書）です。*/
	private ProjectList         mProjectList;
	
	/** ユーザ情報です。*/
	private UserInfo            mUserInfo;
	
	/**
	 * Built in init from the application's image observer, so it is null until init has run.
	 */
	private ImageTool           mImageTool;
	
	/**
	 * Created once in the constructor and handed out by getCopyBuffer, so every caller shares one
	 * buffer for the life of this instance.
	 */
	private CopyBuffer          mCopyBuffer;
	
	/**
	 * Installed as this panel's layout in the constructor. addPage registers pages under names in
	 * it, and changePage shows one of them by name.
	 */
	private CardLayout          mCardLayout;
	
	/**
	 * メインコンポーネントを生成し、唯一のインスタンスとして保持します。
	 */
	public static MainComponent createInstance(MainApplication app)
	{
		// Each call replaces the held instance, so getInstance returns the newest panel. The
		// constructor already assigns mMc, so this assignment repeats it.
		mMc = new MainComponent(app);
		
		return mMc;
	}
	
	/**
	 * メインコンポーネントの参照をクリアします。
	 * アプリケーションの終了時などに必要です。
	 */
	public static void clearInstance()
	{
		// Detaches every page from the panel before the reference is dropped. The null check makes
		// a second call harmless.
		if (mMc != null) mMc.removeAll();
		
		mMc = null;
	}
	
	/**
	 * メインコンポーネントのアクセスは、このメソッドを通して行います。
	 */
	public static MainComponent getInstance()
	{
		// Returns null before createInstance or after clearInstance, which is why the static
		// updateLayout checks for null.
		return mMc;
	}
	
	/**
	 * コンストラクタはシングルトンパターンのため、外部からコールできません。
	 */
	private MainComponent(MainApplication app)
	{
		mMc       = this;
		mMainApp  = app;
		mUserInfo = new UserInfo();
		mCopyBuffer = new CopyBuffer();
		
		// The assignment inside the call stores the layout and installs it in one step. changePage
		// relies on the field being the very CardLayout this panel uses.
		setLayout(mMc.mCardLayout = new CardLayout());
	}
	
	/**
	 * 初期化ルーチンです。
	 * メインコンポーネント内の各種参照情報を設定します。
	 * @param gc  GUIの図面です。
	 * @param wc  フレーム管理者です。
	 * @param titleImageName  タイトル画像の名前です。
	 */
	public void init(GuiCreator gc,
			         WindowContainer wc,
			         String titleImageName)
	{
		// Reads mMainApp, so it needs the application passed to the constructor to be non-null.
		mImageTool = new ImageTool(mMainApp.getImageObserver());
		
		mGuiCreator      = gc;
		mWindowContainer = wc;
		
		// setActiveCanvas depends on this list, so it fails with a NullPointerException if init
		// has not run.
		mProjectList    = new ProjectList(mWindowContainer);
		
		// With a null GuiCreator the method returns early: no interface is built and no key
		// listeners are attached. The image tool, window container and project list are still set.
		if (mGuiCreator == null)
		{
			return;
		}
		
		mGuiCreator.createInterface(
				  this,
				  mWindowContainer, 
				  CommandManager.getInstance().getCommandCollection(),
				  titleImageName);
		
		// Runs after createInterface so that the children the GUI creator added are walked and get
		// this listener. Components added later need their own appendKeyListener call.
		appendKeyListener(this);
	}
	
	/**
	 * フロント画面で開かれている文書をクリアします。
	 */
	public void clearCurrentProject()
	{
		// Only the front canvas's project is refreshed. When no window is active, nothing happens.
		Canvas2D can = getActiveCanvas();
		
		if (can != null)
		{
			Project prj = can.getProject();
			
			prj.documentRefresh();
		}
	}
	
	/**
	 * フロント画面の文書を取得します。
	 * @return フロント画面上の文書です。
	 */
	public Document getActiveDocument()
	{
		Canvas2D can = getActiveCanvas();
		
		if (can == null)
		{
			return null;
		}
		
		return can.getDocument();
	}
	
	/**
	 * フロント画面のキャンバスを取得します。
	 * @return フロント画面のキャンバスです。
	 */
	public Canvas2D getActiveCanvas()
	{
		// mWindowContainer is null until init runs, so calling this earlier throws a
		// NullPointerException. Every active-canvas lookup in this class goes through here.
		WindowSystemClient c = mWindowContainer.getActiveClient();
		
		if (c != null)
		{
			return c.getCanvas();
		}
		
		return null;
	}
	
	/**
	 * 最前面のキャンバスを設定します。
	 * @param can 設定対象のキャンバスです。
	 */
	public void setActiveCanvas(Canvas2D can)
	{
		WindowSystemClient newactive = null;
		
		// Only a non-null client from setActiveProject triggers the window update and the command
		// UI refresh. A null result leaves both untouched.
		if ((newactive = mProjectList.setActiveProject(can)) != null)
		{
			mWindowContainer.update(newactive, false);
			updateUserInterface();
		}
	}
	
	/**
	 * フロント画面が管理する文書を取得します。
	 * @return 文書です。
	 */
	public Project getActiveProject()
	{
		Canvas2D can = getActiveCanvas();
		
		if (can == null)
		{
			return null;
		}
		
		return can.getProject();
	}
	
	/**
	 * ライブラリを登録します。
	 * @param key 登録キーです。
	 * @param lib ライブラリ本体です。
	 */
	public void registerLibrary(String key, ObjectLibrary lib)
	{
		// This instance keeps no library state. Registration and lookup both live in
		// AlveliaRuntime.
		AlveliaRuntime.getInstance().registerLibrary(key, lib);
	}
	
	/**
	 * キーからライブラリを逆引きします。
	 * @param key ライブラリの登録キーです。
	 * @return キーに関連づけられたライブラリです。
	 */
	public ObjectLibrary getLibrary(String key)
	{
		return AlveliaRuntime.getInstance().getLibrary(key);
	}
	
	public FileSystem getFileSystem()
	{
		return AlveliaRuntime.getInstance().getFileSystem();
	}
	
	public ProjectList getProjectList()
	{
		return mProjectList;
	}
	
	public WindowContainer getWindowContainer()
	{
		return mWindowContainer;
	}
	
	public UserInfo getUserInfo()
	{
		return mUserInfo;
	}
	
	public GuiCreator getGuiCreator()
	{
		return mGuiCreator;
	}
	
	public void registerAccel(AccelKey c)
	{
		CommandManager.getInstance().registerAccel(c);
	}
	
	public AccelKey getAccel(KeyEvent e)
	{
		// The lookup key is the key code plus the event's legacy modifier mask from getModifiers.
		return getAccel(e.getKeyCode(), e.getModifiers());
	}
	
	public AccelKey getAccel(int keycode, int modifiers)
	{
		return CommandManager.getInstance().getAccel(keycode, modifiers);
	}
	
	public void registerMaskEvent(Command m, int i)
	{
		CommandManager.getInstance().registerMaskEvent(m, i);
	}
	
	public Command getMaskCommand(int mod)
	{
		return CommandManager.getInstance().getMaskCommand(mod);
	}
	
	public List<Command> getCommandCollection()
	{
		return CommandManager.getInstance().getCommandCollection();
	}
	
	@SuppressWarnings("unchecked")
	public <T extends Command> T getCommand(Class<T> c)
	{
		// The cast is unchecked because of erasure, so a command of a different type only fails
		// with ClassCastException where the caller assigns the result.
		return (T)CommandManager.getInstance().getCommand(c);
	}
	
	public void block()
	{
		// Only this panel's enabled flag changes. Swing's setEnabled does not pass the flag down
		// to child components.
		setEnabled(false);
	}
	
	public void unblock()
	{
		setEnabled(true);
	}
	
	public Class<? extends MainApplication> getMainClass()
	{
		return mMainApp.getClass();
	}
	
	public MainApplication getApplication()
	{
		return mMainApp;
	}
	
	public void preFrameClose()
	{
		List<Command> commands = getCommandCollection();
		
		// Tells every registered command about the frame closing, in list order.
		for (int i = 0; i < commands.size(); ++i)
		{
			Command c = commands.get(i);
			
			c.frameClosing();
		}
	}
	
	/**
	 * コンポーネントをダイアログの中に入れて表示し、消すまで戻りません。
	 * 
	 * @param parent
	 *            ダイアログの親フレームです。自分を所有する親フレームのことで、
	 *            コンポーネントの親フレームのことではありません。nullを指定した場合は現在最前面の
	 *            画面を親フレームとします。
	 * @param tc
	 *            ダイアログの中に入れるコンポーネントです。
	 * @param type
	 *            ボタンの種類。 AlveliaDialog.SET, AlveliaDialog.OKCANCEL や
	 *            AlveliaDialog.CLOSE 等を指定します。
	 * @param resize
	 *            サイズを変更可能にする場合はtrueを入れます。
	 * @param title
	 *            ウィンドウのタイトルです。
	 * @param center
	 *            属している画面の中央を指定する場合はtrueを入れます。
	 *            コンポーネントの親画面の中央ではないことに注意してください。
	 * @return 処理が終了してダイアログを閉じた時に、閉じ方によって決まる値を返します。
	 *         たいていの場合は<br>
	 *         Dialog.CANCEL : 処理を取り消してダイアログを閉じた場合<br>
	 *         Dialog.OK     : 処理を確定してダイアログを閉じた場合<br>
	 *         のどちらかです。どちらかを返すか否かはわかるため、boolen型の戻り値にしています。<br>
	 *         ただし、ダイアログ上での処理を完全に必要とするようなダイアログはその限りで
	 *         はなりません。たとえば、プロパティエディタの色選択の場合のように、
	 *         そのダイアログ上でのみ処理が進むような場合はどちらの値も戻り得る
	 *         可能性が残されてしまいます。その場合はこのメソッドの返す戻り値に耳を貸すべきではなく、
	 *         代わりにダイアログに残された唯一の参照を必ず終了後解放すべきです。
	 */
	public boolean doModal(Frame parent, Object tc, int type,
			boolean resize, String title, boolean center)
	{
		return doModal(parent, tc, type, resize, title, null, center, -1, -1);
	}

	/**
	 * コンポーネントをダイアログの中に入れて表示し、消すまで戻りません。
	 * 
	 * @param parent
	 *            ダイアログの親フレームです。自分を所有する親フレームのことで、
	 *            コンポーネントの親フレームのことではありません。nullを指定した場合は現在最前面の
	 *            画面を親フレームとします。
	 * @param tc
	 *            ダイアログの中に入れるコンポーネントです。
	 * @param type
	 *            ボタンの種類。 AlveliaDialog.SET, AlveliaDialog.OKCANCEL や
	 *            AlveliaDialog.CLOSE 等を指定します。
	 * @param resize サイズを変更可能にする場合はtrueを入れます。
	 * @param title  ウィンドウのタイトルです。
	 * @param req    初期化されたダイアログに最初にフォーカスを与えるコンポーネントです。
	 * @param center 属している画面の中央を指定する場合はtrueを入れます。
	 *               コンポーネントの親画面の中央ではないことに注意してください。
	 * @return 
	 *               処理が終了してダイアログを閉じた時に、閉じ方によって決まる値を返します。
	 *         たいていの場合は<br>
	 *         Dialog.CANCEL : 処理を取り消してダイアログを閉じた場合<br>
	 *         Dialog.OK     : 処理を確定してダイアログを閉じた場合<br>
	 *         のどちらかです。どちらかを返すか否かはわかるため、boolen型の戻り値にしています。<br>
	 *         ただし、ダイアログ上での処理を完全に必要とするようなダイアログはその限りで
	 *         はなりません。たとえば、プロパティエディタの色選択の場合のように、
	 *         そのダイアログ上でのみ処理が進むような場合はどちらの値も戻り得る
	 *         可能性が残されてしまいます。その場合はこのメソッドの返す戻り値に耳を貸すべきではなく、
	 *         代わりにダイアログに残された唯一の参照を必ず終了後解放すべきです。
	 */

	public boolean doModal(Frame parent, Object tc, int type,
			boolean resize, String title, Component req, boolean center)
	{
		return doModal(parent, tc, type, resize, title, req, center, -1, -1);
	}
	
	/**
	 * コンポーネントをダイアログの中に入れて表示し、消すまで戻りません。
	 * 
	 * @param parent
	 *            ダイアログの親フレームです。自分を所有する親フレームのことで、
	 *            コンポーネントの親フレームのことではありません。nullを指定した場合は現在最前面の
	 *            画面を親フレームとします。
	 * @param tc
	 *            ダイアログの中に入れるコンポーネントです。
	 * @param type
	 *            ボタンの種類。 AlveliaDialog.SET, AlveliaDialog.OKCANCEL や
	 *            AlveliaDialog.CLOSE 等を指定します。
	 * @param resize
	 *            サイズを変更可能にする場合はtrueを入れます。
	 * @param title
	 *            ウィンドウのタイトルです。
	 * @param req
	 *            初期化されたダイアログに最初にフォーカスを与えるコンポーネントです。
	 * @param center
	 *            属している画面の中央を指定する場合はtrueを入れます。
	 *            コンポーネントの親画面の中央ではないことに注意してください。
	 * @param w
	 *            自らの幅です。
	 * @param h
	 *            自らの高さです。
	 * @return 処理が終了してダイアログを閉じた時に、閉じ方によって決まる値を返します。
	 *         たいていの場合は<br>
	 *         Dialog.CANCEL : 処理を取り消してダイアログを閉じた場合<br>
	 *         Dialog.OK : 処理を確定してダイアログを閉じた場合<br>
	 *         のどちらかです。どちらかを返すか否かはわかるため、boolen型の戻り値にしています。<br>
	 *         ただし、ダイアログ上での処理を完全に必要とするようなダイアログはその限りで
	 *         はなりません。たとえば、プロパティエディタの色選択の場合のように、
	 *         そのダイアログ上でのみ処理が進むような場合はどちらの値も戻り得る
	 *         可能性が残されてしまいます。その場合はこのメソッドの返す戻り値に耳を貸すべきではなく、
	 *         代わりにダイアログに残された唯一の参照を必ず終了後解放すべきです。
	 */

	public boolean doModal(Frame parent, Object tc, int type,
			boolean resize, String title, Component req, boolean center, int w, int h)
	{
		// A null parent falls back to the main application frame.
		if (parent == null) parent = getParentFrame();
		
		AlveliaDialog td = new AlveliaDialog(parent, tc, type, AlveliaLookAndFeel.DIALOG_AROUND_COLOR);
		
		// The inner component receives its dialog before the dialog is shown, so it can refer to
		// that dialog while it is open.
		if (tc instanceof AlveliaDialogInnerComponent)
		{
			((AlveliaDialogInnerComponent)tc).setParentDialog(td);
		}
		
		td.setInitFocus(req);
		td.setTitle(title);
		td.setResizable(resize);
		
		// The size is applied only when both values are positive. The shorter overloads pass -1
		// and -1, so those dialogs keep their default size, and this method never calls pack.
		if (w > 0 && h > 0)
		{
			td.setSize(w, h);
		}
		
		// The panel is disabled before showing the dialog and re-enabled after setVisible returns,
		// which the documentation says happens once the dialog is closed.
		block();
		
		if (center)
		{
			td.setVisible(true, true);
		}
		else
		{
			// When not centered, the active canvas is passed for positioning, and it may be null
			// if no window is active.
			td.setVisible(true, true, getActiveCanvas());
		}
		
		unblock();
		
		// The close state is read before dispose. A state of 1 maps to false and any other value,
		// such as 0, maps to true.
		boolean closeState = td.getCloseState() != 1;
		
		// The dialog is disposed after every call, so the same dialog object cannot be shown
		// again.
		td.dispose();
		
		return closeState;
	}
	
	/***
	 * ダイアログを生成します。
	 * @param parent 親フレームです。
	 * @param tc ダイアログ内のコンポーネントです。
	 * @param type ボタンの種類です。
	 * @param pos  配置位置です。
	 * @param resize サイズ変更の可否です。
	 * @param title  タイトル文字列です。
	 * @param req    フォーカスを設置するコンポーネントです。
	 * @param center 属している画面の中央を指定する場合はtrueです。
	 * @param w ダイアログの幅です。
	 * @param h ダイアログの高さです。
	 * @return 生成したダイアログの参照です。
	 */

	public Dialog doModeless(Frame parent, Object tc, int type, int pos,
			boolean resize, String title, Component req, boolean center, int w, int h)
	{
		// Unlike doModal, a null parent is passed through unchanged and the panel is not blocked.
		AlveliaDialog td = new AlveliaDialog(parent, tc, type, AlveliaLookAndFeel.DIALOG_AROUND_COLOR);
		
		td.setModal(false);
		td.setInitFocus(req);
		td.setTitle(title);
		td.setResizable(resize);
		
		if (w > 0 && h > 0)
		{
			td.setSize(w, h);
		}
		else
		{
			// Without an explicit positive width and height, the dialog is packed to its preferred
			// size.
			td.pack();
		}
		
		// A non-negative pos takes precedence over center. A negative pos falls back to centering
		// or to the active canvas.
		if (pos >= 0)
		{
			td.setVisible(true, parent, pos);
		}
		else if(center)
		{
			td.setVisible(true, true);
		}
		else
		{
			td.setVisible(true, true, getActiveCanvas());
		}
		
		// The dialog is not disposed here, so closing and disposing it is left to the caller that
		// holds this reference.
		return td;
	}	
	
	/**
	 * 対象となるコンポーネントやコンテナに対し、自分をキーリスナとして登録します。
	 * o がKeyListenerを実装し、最初からアサインされている場合は上書きされないので注意してください。
	 * また、NoDefaultKeyListenerアノテーションを伴っている場合には登録を行いません。
	 * @param o ここに対してKeyListenerを設置します。
	 */
	 @SuppressWarnings("unchecked")
	public void appendKeyListener(Object o)
	{
		// The annotation is checked on each object's runtime class, including children during
		// recursion, so an annotated container skips its whole subtree.
		if (o.getClass().isAnnotationPresent(NoDefaultKeyListener.class))
		{
			return;
		}
	
		// Containers get the listener and then their children. The else branch covers only
		// components that are not containers.
		if (o instanceof Container)
		{
			Container c = (Container)o;
			
			// No check is made for an existing registration, so walking the same tree twice can
			// deliver each key event twice.
			c.addKeyListener(this);
			
			if (c.getComponentCount() != 0)
			{
				Component[] cc = c.getComponents();
				
				if (cc != null)
				{
					for (Component element : cc)
					{
						appendKeyListener(element);
					}
					
					return;
				}
			}
		}
		else if (o instanceof Component)
		{
			Component c = (Component)o;
			c.addKeyListener(this);
		}
	}
	
	/**
	 * メインイメージツールを取得します。
	 * @return イメージツールです。
	 */
	public ImageTool getImageTool() 
	{
		return mImageTool;
	}
	
	/**
	 * メインコンポーネント配下の全コンポーネントに対し、レイアウトの更新を通知します。
	 */
	public static void updateLayout()
	{
		// Does nothing before createInstance or after clearInstance.
		Component c = getInstance();
		
		if (c != null)
		{
			// The whole tree is invalidated first, so that the following validate lays out every
			// level again. doLayout then runs on this panel once more.
			updateLayout(c);
			c.validate();
			c.doLayout();
		}
	}
	
	/**
	 * コンテナが含む全コンポーネントに対し、レイアウトの更新を通知します。
	 * @param o コンテナオブジェクトです。
	 */
	@SuppressWarnings("unchecked")
	public static void updateLayout(Object o)
	{
		// Takes Object, so anything that is not an AWT component is silently ignored.
		if (o instanceof Container)
		{
			Container c = (Container)o;
			
			c.invalidate();
			
			if (c.getComponentCount() != 0)
			{
				Component[] cc = c.getComponents();
				
				if (cc != null)
				{
					for (Component element : cc)
					{
						updateLayout(element);
					}
					
					return;
				}
			}
		}
		else if (o instanceof Component)
		{
			Component c = (Component)o;
			c.invalidate();
		}
	}
	
	/**
	 * 本プログラムのメインフレームを取得します。
	 */
	public Frame getParentFrame()
	{
		return mMainApp.getParentFrame();
	}
	
    public TipsMessage getTipsMessage()
    {
    	// Null until setTipsMessage is called, because nothing else in this class assigns it.
    	return mStatusBar;
    }
    
    public void setTipsMessage(TipsMessage statusBar)
    {
    	this.mStatusBar = statusBar;
    }
    
    /**
	 * ユーザーインターフェースの初期化を司るコマンドが実装するメソッドを
	 * 遡り呼び出します。
	 */
	public void initUserInterface()
	{
		CommandManager.getInstance().initUserInterface();
	}
	
	/**
	 * ユーザーインターフェースの更新を司るコマンドが実装するメソッドを
	 * 遡り呼び出します。
	 */
	public void updateUserInterface()
	{
		CommandManager.getInstance().updateUserInterface();
	}

	/**
	 * Presses on any component registered through appendKeyListener go to the current front
	 * canvas, not to the component that has focus. They are dropped when no canvas is active.
	 */
	public void keyPressed(KeyEvent e)
	{
		Canvas2D can = getActiveCanvas();
		
		if (can != null)
		{
			can.keyPress(e);
		}
	}

	public void keyReleased(KeyEvent e)
	{
		Canvas2D can = getActiveCanvas();
		
		if (can != null)
		{
			can.keyRelease(e);
		}
	}

	/**
	 * Typed events are discarded; only presses and releases reach the canvas.
	 */
	public void keyTyped(KeyEvent e) { }

	public CopyBuffer getCopyBuffer()
	{
		return this.mCopyBuffer;
	}
	

	public void addPage(String pagename, Component page)
	{
		// The page name is the CardLayout constraint, and CardLayout shows the first page added
		// until changePage is called.
		add(page, pagename);
	}
	
	public void changePage(String pagename)
	{
		// CardLayout.show does nothing when no page was added under that name.
		mCardLayout.show(this, pagename);
	}
	
	public Component getActivePage()
	{
		// Returns the first visible child. CardLayout keeps only the shown card visible, so this
		// is the current page, or null when there are no pages.
		Component[] c = getComponents();
		
		if (c != null)
		{
			for (Component element : c)
			{
				if (element.isVisible())
				{
					return element;
				}
			}
			
			return null;
		}
		
		return null;
	}
	
	public void setCursor(KCursor ct)
	{
		// The KCursor is turned into an AWT cursor by CursorManager, then handled by the Cursor
		// overload.
		Cursor c = CursorManager.getInstance().getCursor(ct);
		
		setCursor(c);
	}
	
	public void setCursor(Cursor c)
	{
		// Sets the cursor on this panel, then on every descendant, so children that set their own
		// cursor are overridden.
		super.setCursor(c);
		
		if (getComponentCount() != 0)
		{
			Component[] cc = getComponents();
			
			if (cc != null)
			{
				for (Component element : cc)
				{
					setCursor(c, element);
				}
				
				return;
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public void setCursor(Cursor cur, Object o)
	{
		// Uses the same recursion as appendKeyListener. Objects that are not components are
		// ignored.
		if (o instanceof Container)
		{
			Container c = (Container)o;
			
			c.setCursor(cur);
			
			if (c.getComponentCount() != 0)
			{
				Component[] cc = c.getComponents();
				
				if (cc != null)
				{
					for (Component element : cc)
					{
						setCursor(cur, element);
					}
					
					return;
				}
			}
		}
		else if (o instanceof Component)
		{
			Component c = (Component)o;
			c.setCursor(cur);
		}
		
	}
}
