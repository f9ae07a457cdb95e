/*
 * Wraps a FileWriter so that each step returns a boolean instead of throwing. On failure it stores
 * the step name and the exception message in the shared ii_z_l error text. Calls must run in
 * order: open_b, then write_b, then write_close_v.
 */
import java.io.FileWriter;

public class ii_write_l {
	ii_z_l stringUtil;
	FileWriter writer;

	public ii_write_l(ii_z_l stringUtil) {
		this.stringUtil	=	stringUtil;
	}
	public boolean open_b(String path, String mode, String third) {
		try {
			// FileWriter truncates any existing file at this path.
			writer	=	new FileWriter(path);
			return true;
		}catch(Exception e) {
			return failed_b("FileWriter("+path+")", e);
		}
	}
	public boolean write_b(String text) {
		try {
			writer.write(text);
			return true;
		}catch(Exception e) {
			return failed_b("Write()", e);
		}
	}
	public void write_close_v() {
		try {
			writer.close();
		}catch(Exception e) {
			failed_b("Close()", e);
		}
	}
	private boolean failed_b(String step, Exception e) {
		stringUtil.err_s	=	step+":"+stringUtil.message_s(e);
		return false;
	}
}
