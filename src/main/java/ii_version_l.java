/**
 * Handles a case-insensitive "version version" command line with exactly two arguments by writing
 * the program's version to VERSION_<program>.TXT under I/TMP. ICHART writes VERSION_CHART, IPRINT
 * writes VERSION_PRINT, and any other program writes VERSION1 and VERSION2 separated by a tab, as
 * "29\t1". It returns true even when the file cannot be opened.
 */
public class ii_version_l {
	public static boolean version_b(String arg[],ii_z_l stringUtil){
		if(2!=stringUtil.count(arg))
			return false;
		if(stringUtil.equal_b(stringUtil.upper_s(arg[0]),"VERSION")&&stringUtil.equal_b(stringUtil.upper_s(arg[1]),"VERSION")){
			String path=stringUtil.os_drive_s+stringUtil.dir_s+"I"+stringUtil.dir_s+"TMP"+
				stringUtil.dir_s+"VERSION_"+stringUtil.main_program_s+".TXT";
			ii_write_l	writer	=	new ii_write_l(stringUtil);
			if(writer.open_b(path,"OT","/")){
				if(stringUtil.equal_b(stringUtil.main_program_s,"ICHART"))
					writer.write_b(""+VERSION_CHART);
				else
					writer.write_b(stringUtil.equal_b(stringUtil.main_program_s,"IPRINT")?""+VERSION_PRINT:VERSION1+"\t"+VERSION2);
				writer.write_close_v();
			}
			return true;
		}
		return false;
	}
	public static final int VERSION1		=	29;
	public static final int VERSION2		=	1;
	public static final int VERSION_PRINT   =	10;
	public static final int VERSION_CHART   =	1;
}
