package unnamed;

/**
 * 手机当前驻留小区gsm网络信息
 */
public final class CellGsmInfo extends CellInfo {

	/**
	 * <p> Location area code
	 */
	public int lac = 0;

	/**
	 * <p> Cell ID unique within a location area
	 */
	public int cid = 0;

	/**
	 * <p> Primary serving cell scrambling code, may be Integer.MAX_VALUE if unknown
	 */
	public int psc = Integer.MAX_VALUE;

	/**
	 * <p> Absolute RF Channel Number
	 */
	public int arfcn = Integer.MAX_VALUE;

	/**
	 * <p> Base Station Identity Code
	 */
	public int bsic = Integer.MAX_VALUE;

	/**
	 * <p> Timing advance if available or unset
	 */
	public int timingAdvance = Integer.MAX_VALUE;

	public CellGsmInfo(boolean registered, boolean primary) {
		super(registered, primary);
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * Does not support override.
	 */
	@Override
	public final CellInfo copy() {
		// The constructor carries registered and primary, and copyFrom(this) handles inherited
		// state. The GSM fields are set explicitly, keeping their Integer.MAX_VALUE unknown
		// markers.
		CellGsmInfo result = new CellGsmInfo(this.registered, this.primary);
		result.copyFrom(this);
		result.lac = this.lac;
		result.cid = this.cid;
		result.psc = this.psc;
		result.arfcn = this.arfcn;
		result.bsic = this.bsic;
		result.timingAdvance = this.timingAdvance;
		return result;
	}

	@Override
	public final Object clone() throws CloneNotSupportedException {
		// This delegates to copy, so it never throws CloneNotSupportedException and does not use
		// Object.clone.
		return copy();
	}

	/**
	 * {@inheritDoc}
	 *
	 * <p>
	 * Does not support override.
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("AmapCellGsm{");
		sb.append("lac=").append(lac);
		sb.append(", cid=").append(cid);
		sb.append(", psc=").append(psc);
		sb.append(", arfcn=").append(arfcn);
		sb.append(", bsic=").append(bsic);
		// The base class text follows the closing brace.
		sb.append(", timingAdvance=").append(timingAdvance).append("}")
				.append(super.toString());
		return sb.toString();
	}
}
