/**
 * Carries the ii_program_l whose url_s receives the name of a fetched file.
 */
public class ii_z_mt_l {
	public ii_program_l program_n = new ii_program_l();
}
