/*
 * Downloads the resource at a URL into a file under the temporary directory, optionally through an
 * HTTP proxy and optionally after sending a POST body. url() picks the file name, records it on
 * mainContext, opens the connection and copies the response to the file. It returns 0 on success
 * or 1 on any exception. Step labels are stored in stringUtil.err_s so that a failure message
 * names the step that failed, with the exception text appended. isInside checks that the target
 * file stays within the temporary directory.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

public class ii_url_l {
    int resultCode = 0;
	ii_z_l stringUtil;
	ii_z_mt_l mainContext;

    public ii_url_l(ii_z_l stringUtil,ii_z_mt_l mainContext) {
		this.stringUtil	=	stringUtil;
		this.mainContext=	mainContext;
	}
    public int url(String output, String proxy, String url, String outField, String method) {
		if(stringUtil.equal_b(output, "")) {
			String file	=	stringUtil.substring_s(url, stringUtil.last_index(url, "/") + 1);
			if(stringUtil.equal_b(file, "") || -1!=stringUtil.index(file, '?'))
				file	=	"INDEX.HTML";
	        output = file;
		}
		// Records the bare file name, before the temporary-path prefix is added.
		mainContext.program_n.url_s	=	output;
		String tmpPath	=	stringUtil.get_tmp_path_s(stringUtil.dir_s);
		output	=	tmpPath+output;
		int size ;
        resultCode = 0;
        final byte[] buf = new byte[2048];
        try {
			stringUtil.err_s	=	"URL("+url+")";
			URL address = new URL(url);
	        URLConnection uc ;
			if(!stringUtil.equal_b(proxy,"")){
				stringUtil.err_s	=	"Proxy("+proxy+")";
				String parts[] = proxy.split(":");
				// "host:8080" gives port 8080; a proxy without exactly one colon gets port 0.
				final Proxy httpProxy = new Proxy(Proxy.Type.HTTP,new InetSocketAddress(parts[0],2==parts.length?stringUtil.to_int(parts[1]):0));
				uc = address.openConnection(httpProxy);
			}else
				uc = address.openConnection();
			if(stringUtil.equal_b(method,"POST")){
				uc.setDoOutput(true);
				try(OutputStreamWriter out = new OutputStreamWriter(uc.getOutputStream())) {
					out.write(outField);
				}
			}
	        try(BufferedInputStream bufferedInputStream = new BufferedInputStream(uc.getInputStream())) {
			stringUtil.err_s	=	"BufferedOutputStream("+output+")";
			// The check runs after the connection is opened, so a rejected path still makes the
			// request.
			if(!isInside(tmpPath, output)) {
				bufferedInputStream.close();
				throw new IOException("Output path outside of temporary folder");
			}
	        try(final BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(output))) {
			while(true) {
				size = bufferedInputStream.read(buf, 0, buf.length);
				if(-1==size)
					break;
				out.write(buf,0,size);
			}
			stringUtil.err_s	=	"Colse()";
			bufferedInputStream.close();
			out.close();
			}
	        }
		}catch(Exception e) {
	        stringUtil.err_s	+=	":"+stringUtil.message_s(e);
        	resultCode = 1;
        }
		return resultCode;
    }

    private static boolean isInside(String basePath, String path) throws IOException {
		String base = new File(basePath).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		// The trailing separator stops a base of "/tmp" from matching a target such as "/tmpx/f".
		if(!base.endsWith(File.separator))
			base = base + File.separator;
		return target.startsWith(base);
	}
}
