package com.example.hoinprinterlib;

/**
 * Resource IDs of the hoinprinter lib.
 */
@SuppressWarnings("unused")
public final class R {

	private R() {
	};

	/**
	 * Resource ID in drawable directory.
	 */
	public static final class drawable {

		private drawable() {
		}; // external can not create instance

		/** ID of ic_launcher */
		public static final int ic_launcher = 2131231270;

	}

	public static final class string {

		private string() {
		}; // external can not create instance

		public static final int hello_world = 2131952448;
		public static final int menu_settings = 2131952599;
		public static final int app_name = 2131951662;
		public static final int permission_request = 2131952665;
		public static final int bt_not_avaliable = 2131951671;

	}

	public static final class style {

		private style() {
		}; // external can not create instance

		public static final int AppTheme = 2132017167;
		public static final int AppBaseTheme = 2132017163;

	}

	public static final class menu {

		private menu() {
		}; // external can not create instance

		public static final int activity_main = 2131689472;
	}

	public static final class id_2 {

		private id_2() {
		}; // external can not create instance

		public static final int menu_settings = 2131432351;
	}

}
