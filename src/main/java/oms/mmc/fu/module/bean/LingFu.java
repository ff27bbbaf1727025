/*
 * Models one talisman whose ID, type and status marks are packed into the single int flags. Static
 * helpers decode the same layout from a bare int. Plain fields hold names, the user's label, a
 * list and the 加持 counters. The flag setters other than setFlags only OR bits in, so marks
 * accumulate until setFlags overwrites flags. clone deep-copies the label chain and blanks parts
 * of it.
 */
package oms.mmc.fu.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *      flags         - 灵符状态标识<br/>
 *      Mask_ID       - 灵符ID = MASK_ID & flags<br/>
 *      Mask_TYPE     - 灵符类型 = (MASK_TYPE & flags) >> 8<br/>
 *      Mask_NEW      - 灵符是否是新符 <br/>
 *      Mask_FREE     - 灵符是否是免费的 <br/>
 *      Mask_QINGFU   - 灵符是否关联了请符 <br/>
 *      Mask_KAIGUANG - 灵符是否关联了开光 <br/>
 *      Mask_JIACHI   - 灵符是否关联了加持 <br/>
 *      MASK_HOT      - 灵符是否是热门 <br/>
 * </pre>
 */
public class LingFu implements Serializable, Cloneable {

    private static final long serialVersionUID = -6039715060918348910L;

    /** 灵符id 后八位 */
    private static final int MASK_ID = 255;
    /** 灵符type */
    private static final int MASK_TYPE = 3840;
    /** 灵符是否是新灵符 */
    private static final int MASK_NEW = 983040;
    /** 灵符是否是免费灵符 */
    private static final int MASK_FREE = 61440;
    /** 灵符是否是请福 */
    private static final int MASK_PAY_QINGFU = 15728640;
    /** 灵符是否是开光 */
    private static final int MASK_PAY_KAIGUANG = 251658240;
    /** 灵符是否是加持 */
    private static final int MASK_PAY_JIACHI = -268435456;
    /**
     * Kept apart from flags, so neither reset nor the bit helpers touch it.
     */
    private boolean MASK_HOT = false;

    /**
     * Bit layout, low to high: bits 0-7 ID, 8-11 type, 12-15 free, 16-19 new, 20-23 请福, 24-27 开光,
     * 28-31 加持. Each mark is a four-bit nibble and counts as set only when all four bits are on,
     * which is why the tests compare against the whole mask.
     */
    public int flags = 0;

    public String fuName = null;
    
    public String fuId = null;

    public UserLabel userLabel;
    
    public long lastTime = 0;

    public int fiveFuIndex = 0;
    
    /** 加持的次数 */
    public int jiachiNumber = 0;
    /** 首次加持的时间*/
    public long firstJiachiTime = 0;
    public List<LingFu> list;

    public int getId() {
        return flags & MASK_ID;
    }

    public static int getId(int flag) {
        return flag & MASK_ID;
    }

    public void setId(int id) {
        // ORs without clearing, so earlier ID bits stay merged in; an id above 255 also lands in
        // the type bits.
        flags |= id;
    }

    public int getType() {
        // Example: flags 517 (0x205) gives (0x205 & 0xF00) >> 8 = 2, and getId() gives 5.
        return (flags & MASK_TYPE) >> 8;
    }

    public static int getType(int id) {
        return (id & MASK_TYPE) >> 8;
    }

    public void setType(int type) {
        // type must fit in four bits; 16 or more spills into the free marks at bit 12.
        flags |= (type << 8);
    }

	/**
	 * 由类型和ID组合出flags
	 */
	public static int getFlags(int type, int id) {
		// Builds flags from scratch, so unlike setType/setId no earlier bits survive; getFlags(2,
		// 5) returns 517.
		int flags = 0;
		flags |= (type << 8);
		flags |= id;
		return flags;
	}

    public boolean isNew() {
        return (flags & MASK_NEW) == MASK_NEW;
    }

    public void setNew() {
        flags |= MASK_NEW;
    }
    
    public boolean isFree() {
        return (flags & MASK_FREE) == MASK_FREE;
    }
    
    public void setFree() {
        flags |= MASK_FREE;
    }
    
    public boolean isQingfu() {
        return (flags & MASK_PAY_QINGFU) == MASK_PAY_QINGFU;
    }
    
    public void setQingfu() {
        flags |= MASK_PAY_QINGFU;
    }
    
    public boolean isKaiguang() {
        return (flags & MASK_PAY_KAIGUANG) == MASK_PAY_KAIGUANG;
    }
    
	public static boolean isKaiguang(int flag) {
		return  (flag & MASK_PAY_KAIGUANG) == MASK_PAY_KAIGUANG;
	}
    
    public void setKaiguang() {
        flags |= MASK_PAY_KAIGUANG;
    }
    
    public void setKaiGuangFree() {
        flags |= MASK_PAY_KAIGUANG;
    }
    
    public boolean isJiachi() {
        // The 加持 mask covers the sign bit, so a set 加持 mark makes flags negative; the equality
        // test still works.
        return (flags & MASK_PAY_JIACHI) == MASK_PAY_JIACHI;
    }
    
	public static boolean isJiachi(int flag) {
		return  (flag & MASK_PAY_JIACHI) == MASK_PAY_JIACHI;
	}
    
    public void setJiachi() {
        flags |= MASK_PAY_JIACHI;
    }
    
    public void setJiaChiFree() {
        flags |= MASK_PAY_JIACHI;
    }
    
    public boolean getMaskHot() {
		return MASK_HOT;
	}

	public void setMaskHot(boolean is_hot) {
		this.MASK_HOT = is_hot;
	}

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getFuId() {
		return fuId;
	}

	public void setFuId(String fuId) {
		this.fuId = fuId;
	}

	/*****************
     * 工具方法
     *****************/
    
    public void reset() {
    	//去除请福标识
    	flags &= ~ MASK_PAY_QINGFU;
    	//去除开光标识
    	flags &= ~ MASK_PAY_KAIGUANG;
    	//去除加持标识
    	flags &= ~ MASK_PAY_JIACHI;
    }
    
    @Override
    public LingFu clone() {
        LingFu newLingFu = null;
        try {
            // super.clone is shallow: the strings, the list and userLabel are shared until
            // replaced below.
            newLingFu = (LingFu) super.clone();

            if (null != userLabel) {
                // UserLabel.clone copies the whole next chain, so blanking name, addr and time
                // here leaves the original's labels untouched; only the first label and its direct
                // next are blanked, deeper links keep their values.
                newLingFu.userLabel = (UserLabel) userLabel.clone();
                newLingFu.userLabel.name = null;
                newLingFu.userLabel.addr = null;
                newLingFu.userLabel.time = null;
                if (newLingFu.userLabel.next != null) {
                    newLingFu.userLabel.next.name = null;
                    newLingFu.userLabel.next.time = null;
                    newLingFu.userLabel.next.addr = null;
                }
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Null only when the clone exception was caught.
        return newLingFu;
    }

    @Override
    public String toString() {
        return "LingFu [flags=" + flags + ", fuName=" + fuName + ", type=" + getType() + ", id=" + getId() + 
        		", isNew=" + isNew() + ", isFree=" + isFree() + ", isQingfu=" + isQingfu() + 
        		", isKaiguang=" + isKaiguang() + ", isJiachi=" + isJiachi() + 
        		", fuId=" + fuId + ", userLabel=" + userLabel + "]";
    }
}
